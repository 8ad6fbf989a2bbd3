/*
 * Provides reflection helpers that reduce a generic Type to its Class and test whether a class is
 * primitive, String, a boxed primitive or Void.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类型工具
 */
public final class TypeUtils {

    // 获取Type的原始类型。
    public static Class<?> getRawClass(Type type) {
        // Unwraps ParameterizedType until a Class is reached; e.g. List<String> gives List.class.
        // Wildcards, type variables and generic array types throw IllegalArgumentException.
        while (true) {
            if (type instanceof Class) {
                return (Class) type;
            } else if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    // 判断clazz是否是简单类型。
    public static boolean isSimpleType(Class<?> clazz) {
        // Any primitive counts, including void.class; a null clazz throws NullPointerException
        // here.
        if (clazz.isPrimitive()) {
            return true;
        } else if (clazz.equals(String.class)) {
            return true;
        } else if (clazz.equals(Integer.class)) {
            return true;
        } else if (clazz.equals(Long.class)) {
            return true;
        } else if (clazz.equals(Double.class)) {
            return true;
        } else if (clazz.equals(Float.class)) {
            return true;
        } else if (clazz.equals(Boolean.class)) {
            return true;
        } else if (clazz.equals(Short.class)) {
            return true;
        } else if (clazz.equals(Character.class)) {
            return true;
        } else if (clazz.equals(Byte.class)) {
            return true;
        } else if (clazz.equals(Void.class)) {
            return true;
        }

        return false;
    }
}
