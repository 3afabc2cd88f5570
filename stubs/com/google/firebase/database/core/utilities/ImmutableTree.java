package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): only the visitor that walks
 * the values of a tree by their paths.
 */
public final class ImmutableTree {
    private ImmutableTree() {
    }

    public interface TreeVisitor<T, R> {
        R onNodeValue(Path relativePath, T value, R accum);
    }
}
