/*
 * Stand-in for the realtime database service's older client: a read that failed.
 */
package com.firebase.client;

public class FirebaseError {
    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
