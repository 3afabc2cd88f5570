package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): a value that cannot be
 * written or read as the asked type.
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
