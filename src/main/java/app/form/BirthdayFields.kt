/*
 * Renders a birthday picker as day, month and year suggestion fields over the "birthday" input of
 * a shared FormState, which holds the date as a "year-month-day" string. Each render splits that
 * string, builds the option lists, and gives each field a listener that rebuilds the full string
 * from the new part and the two unchanged ones. The listener then passes the resulting FormState
 * to the state's setter. daysInMonth limits the day options and also drives the listeners'
 * fallback to day "01".
 */
package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Calendar

@Composable
fun BirthdayField(formState: MutableState<FormState>) {
    // Destructuring a MutableState gives its current value and its setter.
    val (form, onFormChange) = formState
    val months = listOf("ENE","FEB","MAR","ABR","MAY","JUN","JUL","AGO","SET","OCT","NOV","DIC")
    // If the form has no "birthday" input, nothing is drawn.
    val input = form.inputs["birthday"]
    input?.let {
        val formatted = input.value
        val split = formatted.split("-")
        val birthYear = split[0]
        val birthMonth = split[1]
        val birthDay = split[2]
        // Month "03" gives index 2, so "MAR" is shown.
        val birthMonthPretty = months[birthMonth.toInt() - 1]
        // The newest selectable year is 18 years before the current one
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18
        // For a February 2024 date this yields "01" through "29", zero-padded to match the stored
        // day format.
        val days = IntProgression.fromClosedRange(1, daysInMonth(birthYear.toInt(), birthMonth.toInt()), 1).map { it.toString().padStart(2, '0') }
        // Years are listed newest first, from maxYear down to 1940.
        val years = IntProgression.fromClosedRange(1940, maxYear, 1).reversed().map { it.toString() }
        Column(modifier = Modifier.padding(6.dp)) {
            Text(text = "Fecha de Nacimiento:")
            Row {
                // The keys make the listener be rebuilt whenever a captured part changes, so it
                // never writes an outdated year or month.
                val onDayChange = remember(onFormChange, form, birthYear, birthMonth) { BirthdayPartListener(onFormChange, form, birthYear, birthMonth) }
                SuggestionField("Día", birthDay, days, modifier = Modifier.weight(0.3f),
                    onSuggestionSelected = {
                        onDayChange(it)
                    })
                val onMonthChange = remember(birthDay, birthYear, onFormChange, form) { BirthdayMonthListener(birthDay, birthYear, months, form, onFormChange) }
                SuggestionField("Mes", birthMonthPretty, months, modifier = Modifier.weight(0.35f),
                    onSuggestionSelected = {
                        onMonthChange(it)
                    })
                val onYearChange = remember(birthDay, birthMonth, onFormChange, form) { BirthdayYearListener(birthDay, birthMonth, onFormChange, form) }
                SuggestionField("Año", birthYear, years, modifier = Modifier.weight(0.35f),
                    onSuggestionSelected = {
                        onYearChange(it)
                    })
            }
        }
    }
}

/**
 * Uses the Gregorian leap rule: 2024 and 2000 give 29 for February, while 1900 gives 28.
 */
fun daysInMonth(year: Int, month: Int): Int {
    if (month == 2) {
        if ((year % 4 == 0 && year % 100 != 0)
            || year % 400 == 0) {
                return 29
        }
        return 28
    }
    if (month == 4 || month == 6 || month == 9 || month == 11) return 30
    return 31
}
