/*
 * Stand-in for the realtime database service: a read that failed. The in-memory tree never refuses a
 * read, so nothing raises one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
