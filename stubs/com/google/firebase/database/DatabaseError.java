package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): why a read was cancelled.
 */
public final class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
