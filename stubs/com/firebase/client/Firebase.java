/*
 * Stand-in for the realtime database service's older client: a reference into the same in-memory
 * tree as com.google.firebase.database, to which it hands every read and write.
 */
package com.firebase.client;

import android.content.Context;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class Firebase {
    private final DatabaseReference ref;
    /** The listener that this reference handed on for each of its own. */
    private final Map<ValueEventListener, com.google.firebase.database.ValueEventListener> handedOn = new HashMap<>();

    public Firebase(String url) {
        this(FirebaseDatabase.getInstance().getReferenceFromUrl(url));
    }

    private Firebase(DatabaseReference ref) {
        this.ref = ref;
    }

    /** The in-memory tree needs no context. */
    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String key) {
        return new Firebase(ref.child(key));
    }

    public void setValue(Object value) {
        ref.setValue(value);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        handedOn.put(listener, ref.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(new FirebaseError(error.toException().getMessage()));
            }
        }));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        com.google.firebase.database.ValueEventListener handed = handedOn.remove(listener);
        if (handed != null) ref.removeEventListener(handed);
    }
}
