package com.solnedex.jalvirix.shared

interface StorageManager {
    /**
     * Only non-null values can be saved; loadValue returns Any?, so callers cast.
     */
    fun <T : Any> saveValue(value: T, key: String)
    fun loadValue(key: String): Any?
}
