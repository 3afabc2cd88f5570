/*
 * Holds named form fields in an immutable map. Each update returns a new FormState in which the
 * changed field replaces the old entry. withInput clears that field's errors, the two error
 * methods attach server errors to fields, and hasNoErrors checks every field's validationErrors.
 */
package app.form

import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.core.models.api.ApiError as CoreApiError

data class FormState(val inputs: Map<String, FormField>) {
    fun getInputValue(name: String): String {
        // The name must exist, otherwise !! throws NullPointerException.
        val input = inputs[name]!!
        return input.value
    }
    fun withInput(name: String, value: String): FormState {
        val currentInput = inputs[name]!!
        val changed = currentInput.copy(value = value, errors = emptyList())
        // Adding a pair whose key already exists replaces that entry in the copied map.
        return FormState(inputs + (name to changed))
    }
    fun withErrors(e: ApiError): FormState {
        // Every key in the error map must name an existing input, otherwise !! throws.
        val mapped = e.errors.mapValues { entry ->
            inputs[entry.key]!!.copy(apiErrors = entry.value)
        }
        return FormState(inputs + mapped)
    }
    fun withApiErrors(apiError: CoreApiError): FormState {
        val mapped = apiError.errors.mapValues { entry ->
            inputs[entry.key]!!.copy(apiErrors = entry.value)
        }
        return FormState(inputs + mapped)
    }
    fun hasNoErrors(): Boolean {
        return inputs.all { it.value.validationErrors().isEmpty()  }
    }

    override fun toString(): String = "Form(inputs=$inputs)"
}
