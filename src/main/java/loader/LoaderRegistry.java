package loader;

/** The registry a LoaderFactory is asked to make a loader for. */
public class LoaderRegistry {
}
