/*
 * Each of the three listeners is a function of the selected text. It rebuilds "year-month-day"
 * from the parts captured when it was created plus the new one, then hands FormState.withInput's
 * result to onChange. Changing the month or year can shorten the month, so those two listeners
 * reset the day to "01" when it no longer fits.
 */
package app.form

class BirthdayPartListener(
    val onChange: (FormState) -> Unit, private val formState: FormState, private val birthYear: String, private val birthMonth: String
) : Function1<String, Unit> {
    override fun invoke(newDay: String) {
        // The day text is inserted unchanged, so callers must pass it already zero-padded.
        val newBirthDay = "$birthYear-$birthMonth-$newDay"
        val newState = formState.withInput("birthday", newBirthDay)
        onChange(newState)
    }
}

class BirthdayYearListener(
    private val birthDay: String, private val birthMonth: String, val onChange: (FormState) -> Unit, private val formState: FormState
) : Function1<String, Unit> {
    override fun invoke(newYear: String) {
        val day = birthDay.toInt()
        val year = newYear.toInt()
        // The day falls back to "01" when the new year has fewer days in this month
        val newBirthDay = "$newYear-$birthMonth-${if (day > daysInMonth(year, birthMonth.toInt())) "01" else birthDay}"
        val newState = formState.withInput("birthday", newBirthDay)
        onChange(newState)
    }
}

class BirthdayMonthListener(
    private val birthDay: String, private val birthYear: String, private val months: List<String>,
    private val formState: FormState, val onChange: (FormState) -> Unit
) : Function1<String, Unit> {
    override fun invoke(newMonth: String) {
        // Converts the month name to a two-digit number, for example "ABR" gives index 3, plus 1,
        // giving "04".
        val month = (months.indexOf(newMonth) + 1).toString().padStart(2, '0')
        // A day of "31" moved into a 30-day month such as "04" becomes "01".
        val day = if (birthDay.toInt() > daysInMonth(birthYear.toInt(), month.toInt())) "01" else birthDay
        val newState = formState.withInput("birthday", "$birthYear-$month-$day")
        onChange(newState)
    }
}
