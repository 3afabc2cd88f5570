package com.google.firebase.database.snapshot;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): a value of the tree.
 */
public interface Node {
    /** The plain value; in export format a value keeps its priority beside it. */
    Object getValue(boolean useExportFormat);
}
