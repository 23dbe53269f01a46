package arch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reaches fields and methods that a library keeps out of the caller's access. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    // The first field declared under one of the names, in obj's class or a superclass; null if none.
    public static Field findField(Object obj, String... names) {
        for (Class<?> type = obj.getClass(); type != null; type = type.getSuperclass()) {
            for (String name : names) {
                try {
                    return type.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        return null;
    }

    public static Object readField(Object obj, String name) {
        Field field = findField(obj, name);
        if (field == null) {
            throw new IllegalStateException("no field " + name);
        }
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls the one-argument method declared under name in obj's class or a superclass.
    public static Object invoke(Object obj, String name, Class<?> parameterType, Object argument) {
        for (Class<?> type = obj.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameterType);
                method.setAccessible(true);
                return method.invoke(obj, argument);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        throw new IllegalStateException("no method " + name);
    }
}
