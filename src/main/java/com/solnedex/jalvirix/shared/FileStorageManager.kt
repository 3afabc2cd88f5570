package com.solnedex.jalvirix.shared

import android.content.Context
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The app's files as a StorageManager: one private file per key, holding the serialized value; a
 * null value deletes the key's file.
 */
class FileStorageManager(context: Context) : StorageManager {
    private val context = context.applicationContext

    override fun saveValue(value: Any?, key: String) {
        try {
            if (value == null) {
                context.deleteFile(key)
                return
            }
            context.openFileOutput(key, Context.MODE_PRIVATE).use { file -> ObjectOutputStream(file).use { it.writeObject(value) } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Unreadable or incompatible content counts as a missing value.
    override fun loadValue(key: String): Any? {
        if (key !in context.fileList()) return null
        return try {
            context.openFileInput(key).use { file -> ObjectInputStream(file).use { it.readObject() } }
        } catch (e: Exception) {
            null
        }
    }
}
