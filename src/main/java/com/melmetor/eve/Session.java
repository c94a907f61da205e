/*
 * Keeps one flag in a private SharedPreferences file that records whether the first-launch college
 * selection is still pending.
 */
package com.melmetor.eve;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, in SharedPreferences, whether the first-launch college selection has been completed.
 */
public class Session {
    private static final String PREF_NAME = "session";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private final SharedPreferences prefs;

    public Session(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isFirstTimeLaunch() call right after already sees the new value.
        prefs.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install with nothing stored counts as a first launch.
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
