/*
 * Wraps an action so that calls reach it only when the condition fixed at construction is true.
 */
package app.form

class ConditionalHandler<T>(val action: (T) -> Unit,
                            private val condition: Boolean
) : Function1<T, Unit> {
    override fun invoke(value: T) {
        if (condition) {
            action(value)
        }
    }
}
