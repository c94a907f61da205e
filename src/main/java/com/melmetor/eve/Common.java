/*
 * Enables Firebase Realtime Database disk persistence when the app process starts, before any
 * other database use.
 */
package com.melmetor.eve;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class Common extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
