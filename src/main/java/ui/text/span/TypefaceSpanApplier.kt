/*
 * Sets a typeface span over a range of a Spannable for each SpanStyle it is invoked with, taking
 * the style plus start and end offsets. Missing weight, style and synthesis are replaced with
 * defaults. The family and these values then go to the holder's font resolver, and the typeface it
 * yields is attached as a FontTypefaceSpan.
 */
package ui.text.span

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.D_2
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import com.google.common.reflect.x_2
import kotlin.jvm.functions.Function3
import paragraph.AddressListRecomposer
import style.FontTypefaceSpan

class TypefaceSpanApplier(
    val spannable: Spannable,
    val fontHolder: AddressListRecomposer,
) : Function3<SpanStyle, Int, Int, Unit> {
    override fun invoke(range: SpanStyle, start: Int, end: Int) {
        val fontFamily = range.fontFamily
        // Defaults keep nulls from reaching the resolver for these three values, while fontFamily
        // is passed on as it is.
        val fontWeight = range.fontWeight ?: FontWeight.p
        val fontStyle = range.fontStyle ?: FontStyle(0)
        val fontSynthesis = range.fontSynthesis ?: FontSynthesis(65535)

        val holder = fontHolder.holder
        val result: TypefaceResult = holder.fontResolver.resolve(
            fontFamily,
            fontWeight,
            fontStyle,
            fontSynthesis
        )
        // A D_2 result supplies its typeface directly; any other result also replaces
        // holder.resolvedTypefaces.
        val typeface = if (result !is D_2) {
            // Record the result in the holder before using its typeface
            val tracker = x_2(result, holder.resolvedTypefaces)
            holder.resolvedTypefaces = tracker
            tracker.f as Typeface
        } else {
            result.a as Typeface
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of start..end outside the
        // span.
        spannable.setSpan(
            FontTypefaceSpan(typeface, 1),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
