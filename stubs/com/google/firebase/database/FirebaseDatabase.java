/*
 * Stand-in for Firebase's Realtime Database client, which no registry here serves. Written from this
 * app's calls, with only the members that the app uses. It also stands for the database server: the
 * whole tree is read from the JSON file that the system property "eve.database.file" names.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "eve.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The tree already lives in a file on this machine, so there is no cache to keep. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    static Object readTree() throws IOException, JSONException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            throw new IOException("No database: set the system property " + FILE_PROPERTY);
        }
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new JSONTokener(json).nextValue();
    }
}
