package app.extras

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * Extra values keyed by [Key]. Two instances are equal when they hold the same entries.
 */
abstract class CreationExtras {
    /**
     * Backs equals, hashCode and toString below, so two instances compare by these entries alone,
     * whatever their subclass.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the element associated with the given [key] or `null`, if no element is associated
     * with it.
     */
    abstract operator fun get(key: Key<*>): Any?

    final override fun equals(other: Any?): Boolean {
        // Any subclass counts, so a MutableCreationExtras can equal another subclass holding the
        // same entries.
        if (other is CreationExtras) {
            return extras == other.extras
        }
        return false
    }

    /**
     * Final, like equals, so subclasses cannot break the equals/hashCode contract.
     */
    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
