/*
 * Small working replacement for the Firebase Realtime Database's DatabaseReference: a path into
 * the in-process tree. setValue stores an object's fields there (null removes them); a listener
 * gets what is stored, once, on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> keys = new ArrayList<String>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public DatabaseReference child(String path) {
        DatabaseReference child = new DatabaseReference(database, path);
        child.keys.addAll(0, keys);
        return child;
    }

    /**
     * setValue stores synchronously, returns nothing and builds the JSON with Gson from all
     * non-transient fields, unlike Firebase, which writes asynchronously, returns a Task and maps
     * public fields and getters.
     */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject node = database.root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(node.get(key) instanceof JsonObject)) {
                    node.add(key, new JsonObject());
                }
                node = node.getAsJsonObject(key);
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.add(last, new Gson().toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(read());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String key : keys) {
                if (!(node instanceof JsonObject)) {
                    return null;
                }
                node = ((JsonObject) node).get(key);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
