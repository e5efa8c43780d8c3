/*
 * Stand-in for the realtime database service: the exception of a failed read or of an unreadable
 * starting file.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
