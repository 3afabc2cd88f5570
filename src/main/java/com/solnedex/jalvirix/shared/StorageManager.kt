package com.solnedex.jalvirix.shared

interface StorageManager {
    /**
     * A null value is saved too; loadValue returns what was saved under key, cast to the type the
     * caller asks for, or null when nothing readable is there.
     */
    fun saveValue(value: Any?, key: String)
    fun <T> loadValue(key: String): T?
}
