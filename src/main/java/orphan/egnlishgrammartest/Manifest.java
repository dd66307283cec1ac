/*
 * Holds one permission name as a compile-time string constant.
 */
package orphan.egnlishgrammartest;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lyric.egnlishgrammartest.permission.C2D_MESSAGE";
    }
}
