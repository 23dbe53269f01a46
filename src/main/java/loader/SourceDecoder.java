package loader;

/** A decoder role that MultiAdapter takes; it declares no members. */
public interface SourceDecoder {
}
