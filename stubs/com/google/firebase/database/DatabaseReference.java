package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): one location of the tree,
 * read through {@link Query} and written with setValue.
 */
public class DatabaseReference extends Query {

    DatabaseReference(Store store, List<String> path) {
        super(store, path, null, null);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Store.split(pathString));
        return new DatabaseReference(store, childPath);
    }

    /** A new child under a key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(store.nextPushKey());
    }

    /** Writes the value (null removes it); listeners of the location and above are told. */
    public Task<Void> setValue(Object value) {
        store.set(path, Values.toPlain(value));
        return Tasks.forResult(null);
    }
}
