package loader;

/** Makes a data loader for a registry. */
public interface LoaderFactory {
    DataLoader create(LoaderRegistry registry);
}
