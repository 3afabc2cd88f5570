package app.form

import android.util.Patterns

/**
 * One form input: its value, the local errors cleared on each edit, and the errors the server
 * answered for it.
 */
data class FormField @JvmOverloads constructor(
    val value: String,
    val type: FieldType = FieldType.TEXT,
    val errors: List<String> = emptyList(),
    val apiErrors: List<String> = emptyList()
) {
    fun validationErrors(): List<String> {
        if (type == FieldType.EMAIL && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return listOf("Correo electrónico no válido.")
        }
        return errors
    }
}
