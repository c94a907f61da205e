package com.melmetor.eve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A plain screen that says what the app is.
 */
public class AboutusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        setTitle("About us");
    }
}
