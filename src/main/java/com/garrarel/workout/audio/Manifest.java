/*
 * Holds the app's C2D message permission name as a constant.
 */
package com.garrarel.workout.audio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.garrarel.workout.audio.permission.C2D_MESSAGE";
    }
}
