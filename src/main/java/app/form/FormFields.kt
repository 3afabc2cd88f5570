/*
 * Compose form inputs that read and write one entry of a shared FormState held in a MutableState,
 * looked up by key. Each editor reads the entry at composition and, on change, stores
 * form.withInput(key, value) back through the state setter, which triggers recomposition with the
 * new form. PasswordField adds a visibility toggle on top of ValidatedTextField.
 * ValidatedTextField draws a BaseTextField and one error line beneath it. DropdownField feeds the
 * same keyed entry through SuggestionField, whose menu lists options that start with the current
 * text. BaseTextField picks between the outlined and filled Material text fields.
 */
@file:JvmName("FormFields")

package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.solnedex.jalvirix.core.tools.validator.TextFieldDecoration

@Composable
fun PasswordField(
    formState: MutableState<FormState>,
    key: String,
    label: String,
    leadingIcon: @Composable (() -> Unit)? = null
) {
    // Visibility is local remembered state, starting hidden, so it resets whenever this field
    // leaves composition and is not stored in the form.
    val (passwordVisible, setPasswordVisible) = remember { mutableStateOf(false) }
    val transformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    // The toggle icon shows VisibilityOff while the text is visible and Visibility while it is
    // masked.
    ValidatedTextField(
        formState = formState,
        key = key,
        label = label,
        trailingIcon = {
            IconToggleButton(
                checked = passwordVisible,
                onCheckedChange = { setPasswordVisible(!passwordVisible) }
            ) { Icon(if (passwordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility, null) }
        },
        leadingIcon = leadingIcon,
        visualTransformation = transformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}

@Composable
fun DropdownField(
    formState: MutableState<FormState>,
    options: List<String>,
    key: String,
    label: String,
    modifier: Modifier = Modifier,
    showSuggestionsWhenEmpty: Boolean = true,
    onSelected: (String) -> Unit = {}
) {
    val (form, setForm) = formState
    // A key with no entry in form.inputs makes this composable emit nothing rather than fail.
    val field = form.inputs[key] ?: return

    SuggestionField(
        label = label,
        value = field.value,
        options = options,
        modifier = modifier,
        showSuggestionsWhenEmpty = showSuggestionsWhenEmpty,
        onSuggestionSelected = { selected ->
            setForm(form.withInput(key, selected))
            onSelected(selected)
        }
    )
}

@Composable
fun ValidatedTextField(
    formState: MutableState<FormState>,
    readOnly: Boolean = false,
    key: String,
    label: String,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    decoration: TextFieldDecoration = TextFieldDecoration.None
) {
    val (form, setForm) = formState
    // As in DropdownField, a missing key renders nothing.
    val field = form.inputs[key] ?: return

    Column {
        // The `+` concatenation puts validation errors ahead of API errors, so first() below
        // prefers a validation message when both exist.
        val allErrors = field.validationErrors() + field.apiErrors
        // Errors are only shown once the field holds a value
        val showErrors = allErrors.isNotEmpty() && field.value.isNotEmpty()

        BaseTextField(
            value = field.value,
            label = { Text(label) },
            isError = showErrors,
            readOnly = readOnly,
            onValueChange = { newValue ->
                setForm(form.withInput(key, newValue))
            },
            trailingIcon = trailingIcon,
            leadingIcon = leadingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            decoration = decoration
        )
        // Only one message is shown even when several errors apply; with no errors, or an empty
        // value, the Column holds just the text field.
        if (showErrors) {
            Text(
                text = allErrors.first(),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Opting in is needed because ExposedDropdownMenuBox is marked experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuggestionField(
    label: String,
    value: String,
    options: List<String>,
    modifier: Modifier,
    enabled: Boolean = true,
    showSuggestionsWhenEmpty: Boolean = true,
    onSuggestionSelected: (String) -> Unit
) {
    // Expansion is remembered here and is not part of FormState, so selecting an option changes
    // only the value passed to onSuggestionSelected.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }
    // A prefix match with an empty value is true for every option, so an empty field keeps the
    // whole list.
    // Only while showSuggestionsWhenEmpty is set, though: without it an empty field lists no option.
    val filteredOptions = options.filter {
        it.startsWith(value, ignoreCase = true) && (value.isNotEmpty() || showSuggestionsWhenEmpty)
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) setExpanded(it) },
        modifier = modifier
    ) {
        // The call returns a lambda, which is applied to the menu box scope via (this). onClear
        // receives the expansion setter directly. The filtered list is copied into a new
        // ArrayList.
        DropdownMenuContent(
            title = value,
            showError = false,
            enabled = enabled,
            onSelected = onSuggestionSelected,
            expanded = expanded,
            onClear = setExpanded,
            placeholder = label,
            options = ArrayList(filteredOptions)
        )(this)
    }
}

@Composable
fun BaseTextField(
    value: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    decoration: TextFieldDecoration = TextFieldDecoration.None
) {
    // Only Outlined selects OutlinedTextField; None and every other decoration fall through to the
    // filled TextField. Both branches fill the available width first and then append the caller's
    // modifier.
    when (decoration) {
        TextFieldDecoration.Outlined -> OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().then(modifier),
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions
        )

        else -> TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().then(modifier),
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions
        )
    }
}
