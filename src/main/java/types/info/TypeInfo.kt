package types.info

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Runtime information about a type.
 *
 * @property type the [KClass] of the type.
 * @property kType the full Kotlin type, if known.
 */
public class TypeInfo(
    public val type: KClass<*>,
    public val kType: KType?
) {
    /**
     * When only one side has a kType, the two are unequal even for the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if (kType == null && other.kType == null) return type == other.type

        return kType == other.kType
    }

    /**
     * Hashes kType when present, else the class, matching equals.
     */
    override fun hashCode(): Int {
        return kType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${kType ?: type})"
    }
}
