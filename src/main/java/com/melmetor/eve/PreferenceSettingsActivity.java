package com.melmetor.eve;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Lets the user pick the college stored under "list1", which EventsActivity reads in onResume.
 */
public class PreferenceSettingsActivity extends PreferenceActivity {
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
