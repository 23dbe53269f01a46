package loader;

/** A loader that a LoaderFactory makes. */
public interface DataLoader {
}
