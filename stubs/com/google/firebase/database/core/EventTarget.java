package com.google.firebase.database.core;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): the place where the
 * database's events are delivered, e.g. a handler on the main thread.
 */
public interface EventTarget {
}
