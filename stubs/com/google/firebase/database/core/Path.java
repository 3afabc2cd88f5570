package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): a location in the tree as
 * its keys from the root.
 */
public final class Path {
    private final List<String> keys = new ArrayList<>();

    public Path(String pathString) {
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }

    /** The path as the server writes it: keys joined by '/', "/" for the root. */
    public String wireFormat() {
        return keys.isEmpty() ? "/" : String.join("/", keys);
    }

    @Override
    public String toString() {
        return wireFormat();
    }
}
