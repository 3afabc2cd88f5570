package com.solnedex.jalvirix.shared

import android.content.Context
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The app's files as a StorageManager: one private file per key, holding the serialized value.
 */
class FileStorageManager(context: Context) : StorageManager {
    private val context = context.applicationContext

    override fun saveValue(value: Any?, key: String) {
        try {
            ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE)).use { it.writeObject(value) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> loadValue(key: String): T? {
        if (key !in context.fileList()) return null
        return try {
            ObjectInputStream(context.openFileInput(key)).use { it.readObject() as T? }
        } catch (e: Exception) {
            null
        }
    }
}
