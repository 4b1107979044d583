/*
 * Small working replacement for the Firebase Realtime Database's DatabaseError, handed to
 * onCancelled. The in-process database never cancels a read.
 */
package com.google.firebase.database;

public class DatabaseError {

    private String message;

    public String getMessage() {
        return message;
    }
}
