/*
 * Always throws IllegalArgumentException; its Nothing type lets callers use it in expressions.
 */
package checks

/**
 * Failed argument checks.
 */
object Preconditions {
    fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)
}
