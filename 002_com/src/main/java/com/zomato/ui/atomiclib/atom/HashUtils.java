/*
 * Returns (seed + r) * m, wrapping on overflow; e.g. (3, 4, 31) gives 217.
 */
package com.zomato.ui.atomiclib.atom;

public final class HashUtils {
    public static int combine(int seed, int r, int m) {
        return (java.lang.Integer.hashCode(seed) + r) * m;
    }
}
