/*
 * Stand-in for the realtime database service's older client: a node's value, read through the
 * com.google.firebase.database snapshot that it wraps.
 */
package com.firebase.client;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final com.google.firebase.database.DataSnapshot snapshot;

    DataSnapshot(com.google.firebase.database.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Object getValue() {
        return snapshot.getValue();
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(snapshot.child(key));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }
}
