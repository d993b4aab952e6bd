/*
 * Checks TypeUtils with JUnit: deep types, boxing of primitive arrays, rejection of an empty outer
 * array, and the text arrayToString prints to a swapped System.out.
 */
package com.velnoren.pandora;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TypeUtilsTest {

    /**
     * Called with one int[], T becomes int[] and toObject gets a one-element int[][]; the test
     * expects that inner array unwrapped and boxed.
     */
    @SafeVarargs
    private static <T> T[] forward(T... args) {
        return TypeUtils.toObject(args);
    }

    @Test
    void getDeepTypeGivesClassOrElementType() {
        assertEquals(String.class, TypeUtils.getDeepType("a"));
        assertEquals(String.class, TypeUtils.getDeepType(new String[0]));
        assertEquals(Integer.class, TypeUtils.getDeepType(new Object[] {null, 1, 2}));
        assertEquals(Object.class, TypeUtils.getDeepType(new Object[] {1, 2L}));
        assertNull(TypeUtils.getDeepType(new Object[0]));
    }

    @Test
    void toObjectBoxesOnePrimitiveArray() {
        String[] values = {"a", "b"};
        // An object array is expected back as the very same instance, not a copy.
        assertSame(values, TypeUtils.toObject(values));
        Object[] boxed = TypeUtils.toObject(new int[] {1, 2});
        assertArrayEquals(new Integer[] {1, 2}, boxed);
        assertEquals(Integer[].class, boxed.getClass());
        assertArrayEquals(new Integer[] {3}, forward(new int[] {3}));
        assertArrayEquals(new Float[] {1.5f}, TypeUtils.toObject(new float[] {1.5f}));
    }

    @Test
    void toObjectRejectsEmptyOuterArray() {
        Exception empty = assertThrows(IllegalArgumentException.class,
                () -> TypeUtils.toObject(new int[0][]));
        assertTrue(empty.getMessage().startsWith("Not supported: "));
    }

    @Test
    void arrayToStringPrintsElements() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // An autoflush stream captures output; the finally restores System.out even if a call
        // throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            TypeUtils.arrayToString(new int[] {1, 2});
            TypeUtils.arrayToString(new int[0]);
        } finally {
            System.setOut(out);
        }
        // Every element, the last included, is followed by a comma, and an empty array prints only
        // brackets.
        assertEquals("[1,2,]" + System.lineSeparator() + "[]" + System.lineSeparator(), buffer.toString());
    }
}
