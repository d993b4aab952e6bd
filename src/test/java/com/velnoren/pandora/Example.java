/*
 * Runs each TypeUtils operation on sample values and prints the results to standard output.
 */
package com.velnoren.pandora;

import java.util.Arrays;

/**
 * A caller using the three jobs of TypeUtils.
 */
public class Example {

    public static void main(String[] args) {
        System.out.println(TypeUtils.getDeepType("text"));
        System.out.println(TypeUtils.getDeepType(new Object[] {1, null, 2}));
        // Integer and Long elements share no narrower type; the tests expect Object for such a
        // mix.
        System.out.println(TypeUtils.getDeepType(new Object[] {1, 2L}));
        Object[] boxed = TypeUtils.toObject(new int[] {3, 4, 5});
        System.out.println(boxed.getClass().getSimpleName() + " " + Arrays.toString(boxed));
        TypeUtils.arrayToString(new double[] {1.5, 2.5});
    }
}
