/*
 * Holds the C2D_MESSAGE permission name as a string constant under permission.
 */
package com.melmetor.eve;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.melmetor.eve.permission.C2D_MESSAGE";
    }
}
