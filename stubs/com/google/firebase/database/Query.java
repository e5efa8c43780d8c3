/*
 * Stand-in for the realtime database service: a node's children, ordered by key or by one child's
 * value, optionally only those whose value equals one value, and the listeners on them.
 */
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final Object equalTo;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Object equalTo) {
        this.db = db;
        this.path = Collections.unmodifiableList(path);
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(db, path, key, equalTo);
    }

    /** Keeps the children whose ordered-by value is this string. */
    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = snapshot();
        db.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /**
     * Nothing in these stubs ever calls onCancelled, since no DatabaseError is created, while the
     * real service cancels a listener whose read is refused, for example by its security rules.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listen(new Listening(listener));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listen(new Listening(listener));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    private void remove(Object listener) {
        for (Listening listening : new ArrayList<>(db.listenings)) {
            if (listening.listener == listener) db.listenings.remove(listening);
        }
    }

    private void listen(Listening listening) {
        db.listenings.add(listening);
        listening.update();
    }

    /** Children lacking the key first, then booleans, numbers, strings and nodes; ties by key. */
    private List<Map.Entry<String, Object>> children() {
        Object node = FirebaseDatabase.get(db.root, path);
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                if (equalTo == null || equalTo.equals(orderValue(entry))) {
                    children.add(new AbstractMap.SimpleImmutableEntry<>(entry));
                }
            }
        }
        if (orderBy != null) {
            children.sort(new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    Object x = orderValue(a), y = orderValue(b);
                    int rank = Integer.compare(rank(x), rank(y));
                    if (rank != 0 || x == null || x instanceof Map) return rank;
                    if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                    return x instanceof Boolean ? ((Boolean) x).compareTo((Boolean) y) : ((String) x).compareTo((String) y);
                }
            });
        }
        return children;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        return orderBy == null ? child.getKey() : FirebaseDatabase.get(child.getValue(), FirebaseDatabase.split(orderBy));
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        return value instanceof String ? 3 : 4;
    }

    private DataSnapshot snapshot() {
        DatabaseReference ref = new DatabaseReference(db, path);
        if (orderBy == null && equalTo == null) return new DataSnapshot(ref, FirebaseDatabase.get(db.root, path));
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children()) {
            value.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(ref, value.isEmpty() ? null : value);
    }

    /** One listener on this query, with what it was last told. */
    class Listening {
        final Object listener;
        private boolean told;
        private Object value;
        private final List<Map.Entry<String, Object>> seen = new ArrayList<>();

        Listening(Object listener) {
            this.listener = listener;
        }

        void update() {
            if (listener instanceof ValueEventListener) {
                final DataSnapshot snapshot = snapshot();
                if (told && Objects.equals(value, snapshot.getValue())) return;
                told = true;
                value = snapshot.getValue();
                db.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
                return;
            }
            List<Map.Entry<String, Object>> now = children();
            for (Map.Entry<String, Object> old : new ArrayList<>(seen)) {
                if (indexOf(now, old.getKey()) < 0) {
                    seen.remove(old);
                    tell(3, old, null);
                }
            }
            // After step i the first i children that were told match the query's first i children.
            for (int i = 0; i < now.size(); i++) {
                Map.Entry<String, Object> child = now.get(i);
                String previous = i == 0 ? null : now.get(i - 1).getKey();
                int at = indexOf(seen, child.getKey());
                if (at < 0) {
                    seen.add(i, child);
                    tell(0, child, previous);
                    continue;
                }
                boolean changed = !Objects.equals(seen.get(at).getValue(), child.getValue());
                seen.remove(at);
                seen.add(i, child);
                if (changed) tell(1, child, previous);
                if (at != i) tell(2, child, previous);
            }
        }

        private void tell(final int event, Map.Entry<String, Object> child, final String previous) {
            final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(db, path).child(child.getKey()), child.getValue());
            final ChildEventListener childListener = (ChildEventListener) listener;
            db.post(new Runnable() {
                @Override
                public void run() {
                    if (event == 0) childListener.onChildAdded(snapshot, previous);
                    else if (event == 1) childListener.onChildChanged(snapshot, previous);
                    else if (event == 2) childListener.onChildMoved(snapshot, previous);
                    else childListener.onChildRemoved(snapshot);
                }
            });
        }

        private int indexOf(List<Map.Entry<String, Object>> children, String key) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getKey().equals(key)) return i;
            }
            return -1;
        }
    }
}
