package com.melmetor.eve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A plain screen that says how to use the app.
 */
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle("Help");
    }
}
