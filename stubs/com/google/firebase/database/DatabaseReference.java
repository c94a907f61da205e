/*
 * Stand-in for Firebase's DatabaseReference: a path in the tree that FirebaseDatabase reads from its
 * JSON file. Data reaches the listener later, on the main thread, as with the real client.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object tree;
                try {
                    tree = FirebaseDatabase.readTree();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(tree).child(path));
            }
        });
    }
}
