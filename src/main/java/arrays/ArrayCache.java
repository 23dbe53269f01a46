package arrays;

/** Lends arrays and takes them back for reuse. */
public interface ArrayCache {
    /** An array of the given array type with at least size elements. */
    <T> T obtain(int size, Class<T> arrayType);

    void recycle(Object array);
}
