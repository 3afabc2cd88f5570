package app.extras

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * Implementation of [CreationExtras] that starts with the contents of another [CreationExtras].
 *
 * @param initialExtras [CreationExtras] from which to copy over initial values. Note
 * that these are copied and changes in [initialExtras] after construction will not be reflected
 * in [MutableCreationExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras.EMPTY) :
    CreationExtras() {
    init {
        // Copies the entries once, at construction. The values themselves are shared, not
        // duplicated.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    override fun get(key: Key<*>): Any? {
        return extras[key]
    }
}
