package com.solnedex.jalvirix.shared

interface StorageManager {
    /**
     * A null value clears the key; loadValue returns Any?, so callers cast.
     */
    fun saveValue(value: Any?, key: String)
    fun loadValue(key: String): Any?
}
