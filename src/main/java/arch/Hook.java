package arch;

/** A hook over one fragment back-stack operation, an object that is reached by reflection. */
public interface Hook {
    boolean clearPopAnimations(Object op);

    boolean isSupported();

    String nullString();
}
