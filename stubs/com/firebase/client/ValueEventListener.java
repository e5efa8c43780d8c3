/*
 * Stand-in for the realtime database service's older client: told of a node's whole value.
 */
package com.firebase.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
