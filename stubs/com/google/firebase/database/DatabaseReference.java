/*
 * Stand-in for the realtime database service: a reference to one node of the in-memory tree of
 * FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null);
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(key));
        return new DatabaseReference(db, childPath);
    }

    /** Stores a bean, map, string, number or boolean here; null removes the node. */
    public void setValue(Object value) {
        db.set(path, value);
    }
}
