/*
 * Keeps returned arrays in a list. obtain lends the first one of exactly the requested class that
 * is long enough, and otherwise allocates one of exactly size. Both methods lock the instance.
 */
package arrays;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ArrayCache that keeps the arrays given back and lends one that is long enough. */
public class SizedArrayCache implements ArrayCache {
    private final List<Object> free = new ArrayList<>();

    @Override
    public synchronized <T> T obtain(int size, Class<T> arrayType) {
        Iterator<Object> it = free.iterator();
        while (it.hasNext()) {
            Object array = it.next();
            // An int[10] given back serves a request for 8, so the lent array's length may exceed
            // size.
            if (array.getClass() == arrayType && Array.getLength(array) >= size) {
                it.remove();
                return arrayType.cast(array);
            }
        }
        return arrayType.cast(Array.newInstance(arrayType.getComponentType(), size));
    }

    @Override
    public synchronized void recycle(Object array) {
        free.add(array);
    }
}
