/*
 * Declares the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.selrarel.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selrarel.android.permission.C2D_MESSAGE";
    }
}
