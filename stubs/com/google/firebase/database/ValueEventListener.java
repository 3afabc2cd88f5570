package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database SDK (not served here): told the data at a location
 * once when added and again after every change there.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
