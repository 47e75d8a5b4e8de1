package com.jalnoren.utils;

import java.lang.reflect.Method;

/** Calls by name, for modules that may be absent. */
public class ReflectUtil {
    public static Object invokeMethod(Object owner, String methodName, Object... args) throws Exception {
        Method method = findMethod(owner.getClass(), methodName, args);
        method.setAccessible(true);
        return method.invoke(owner, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... args) throws Exception {
        Method method = findMethod(Class.forName(className), methodName, args);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    public static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** The first method of that name whose parameters take the arguments (boxed values fit primitives). */
    private static Method findMethod(Class<?> type, String name, Object[] args) throws NoSuchMethodException {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == count && fits(m.getParameterTypes(), args)) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            Class<?> t = types[i];
            if (arg == null) {
                if (t.isPrimitive()) {
                    return false;
                }
            } else if (!wrap(t).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
