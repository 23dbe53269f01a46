package factory;

/** Makes the objects of a pool. */
public interface ObjectFactory {
    Object createDigest();
}
