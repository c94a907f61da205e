/*
 * Stand-in for Firebase's DataSnapshot: a value of the JSON tree that FirebaseDatabase reads. An
 * object's children come in key order, as the real database orders them.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return new DataSnapshot(node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String key : keys) {
                children.add(child(key));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
