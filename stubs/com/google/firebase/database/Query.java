package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): the data at a location,
 * optionally narrowed to the children whose child {@code orderBy} equals a value.
 */
public class Query {
    final Store store;
    final List<String> path;
    final String orderBy;
    final Object equalTo;

    Query(Store store, List<String> path, String orderBy, Object equalTo) {
        this.store = store;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(store, path, child, equalTo);
    }

    public Query equalTo(double value) {
        if (orderBy == null) {
            throw new IllegalArgumentException("equalTo needs orderByChild first");
        }
        return new Query(store, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        store.unlisten(listener);
    }

    /** The current data, read once. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(store.snapshot(this));
    }
}
