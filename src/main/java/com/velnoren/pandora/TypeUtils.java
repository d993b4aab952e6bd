package com.velnoren.pandora;

import java.lang.reflect.Array;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Utility methods for getting type out of objects.
 */
public final class TypeUtils {

    private TypeUtils() {

    }

    /**
     * Checks for Object array and returns the component type of array
     * as long as all objects have the same type, else it returns Object.class.
     * <p>
     * If the input is not an array then it returns the object type.
     *
     * @param obj array or object
     * @return deep type
     */
    public static Class getDeepType(final Object obj) {
        Class<? extends  Object> type = obj.getClass();
        if (!type.isArray()) return type;

        Class inner = type.getComponentType();
        // The scan runs only when the declared component type is exactly Object, so a String[]
        // returns String directly. Null elements are skipped. An empty or all-null array returns
        // null. Elements of different exact classes, such as Integer and Long, give Object.class.
        if (Object.class == inner) {
            inner = null;
            for (final Object o : (Object[]) obj) {
                if (o != null) {
                    if (inner == null) inner = o.getClass();
                    else {
                        if (!inner.equals(o.getClass())) return Object.class;
                    }
                }
            }
        }
        return inner;
    }

    /**
     * Returns the same object if it is not a primitive array. However, if it is a 2D primitive
     * array then its first element is converted into an object array.
     *
     * @param <T>  Type
     * @param args values, or a single primitive array
     * @return Object array
     */
    public static <T> T[] toObject(T... args) {
        // A single primitive array passed as varargs makes args an array like int[][]. Only its
        // first element is converted and any further arrays are ignored. An empty outer array is
        // rejected.
        if (isPrimitive2DArray(args.getClass())) {
            if (Array.getLength(args) > 0) {
                return toObjectArray(Array.get(args, 0));
            } else {
                throw new IllegalArgumentException("Not supported: " + args.getClass().getName());
            }
        } else {
            return args;
        }
    }

    private static boolean isPrimitive2DArray(Class type) {
        // For example, int[][] is true, while Integer[][] and int[] are false.
        if (type.isArray() && type.getComponentType().isArray()) {
            return type.getComponentType().getComponentType().isPrimitive();
        }
        return false;
    }

    public static void arrayToString(Object array) {
        StringBuilder buffer = new StringBuilder("[");
        // Each element gets a trailing comma, so {1, 2} prints "[1,2,]".
        for (int i = 0; i < Array.getLength(array); i++) {
            buffer.append(Array.get(array, i)).append(",");
        }
        buffer.append("]");
        System.out.println(buffer);
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] toObjectArray(Object array) {
        if (array instanceof boolean[]) {
            return (T[]) ArrayUtils.toObject((boolean[]) array);
        } else if (array instanceof byte[]) {
            return (T[]) ArrayUtils.toObject((byte[]) array);
        } else if (array instanceof char[]) {
            return (T[]) ArrayUtils.toObject((char[]) array);
        } else if (array instanceof double[]) {
            return (T[]) ArrayUtils.toObject((double[]) array);
        } else if (array instanceof float[]) {
            return (T[]) ArrayUtils.toObject((float[]) array);
        } else if (array instanceof int[]) {
            return (T[]) ArrayUtils.toObject((int[]) array);
        } else if (array instanceof long[]) {
            return (T[]) ArrayUtils.toObject((long[]) array);
        } else if (array instanceof short[]) {
            return (T[]) ArrayUtils.toObject((short[]) array);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + array.getClass().getName());
        }
    }

}
