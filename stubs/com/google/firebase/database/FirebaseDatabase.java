/*
 * Small working replacement for the Firebase Realtime Database client. The server can't be had
 * here, so the database is a tree of JSON values kept in this process.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
