/*
 * Wraps one Firebase Realtime Database location. Reads go through currentQuery, which starts as
 * the reference itself, while writes always target children of reference, so a narrowed query
 * never moves writes. The no-argument constructor points at the database root.
 */
package com.solnedex.jalvirix.core.managers.mobility

import androidx.compose.ui.text.font.B
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import kotlinx.coroutines.tasks.await
import kotlin.reflect.KClass

/**
 * Firebase db
 */
class FirebaseRealtimeDatabase(path: String) {

    val reference: DatabaseReference = FirebaseDatabase.getInstance("https://realtime-db.example").getReference(path)
    var currentQuery: Query = reference

    constructor() : this("")

    suspend fun <T : Any> getAll(valueTypeClass: KClass<T>): List<T> {
        // One-shot fetch of direct children only; mapNotNull drops children whose value is null.
        val snapshots = currentQuery.get().await().children
        return snapshots.mapNotNull { it.getValue(valueTypeClass.java) }
    }

    fun <T : Any> addListener(classType: KClass<T>, listener: Function1<DataSnapshot?, Unit>) {
        currentQuery.addValueEventListener(B(27, listener, classType))
    }

    fun push(data: Any?, path: String) {
        // push makes a new unique child key under path, and the returned Task is not awaited.
        reference.child(path).push().setValue(data)
    }

    fun setValueAt(data: Any?, child: String) {
        reference.child(child).setValue(data)
    }

}
