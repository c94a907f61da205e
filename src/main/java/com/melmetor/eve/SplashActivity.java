/*
 * Shows the splash layout, then after a fixed delay starts EventsActivity and finishes itself, so
 * it leaves the back stack.
 */
package com.melmetor.eve;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the app's name for a moment, then opens EventsActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds; FirstLaunchTest advances the clock by two seconds and expects the
     * start, so this must stay below 2000.
     */
    private static final int SPLASH_TIME_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A Handler made with no arguments binds to the looper of the thread running onCreate, the
        // main thread, so run() executes there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, EventsActivity.class));
                finish();
            }
        }, SPLASH_TIME_MS);
    }
}
