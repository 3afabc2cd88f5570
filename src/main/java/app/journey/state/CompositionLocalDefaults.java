/*
 * Static CompositionLocal for SearchViewModel whose default, DefaultLocalProvider(0), throws when
 * nothing is provided.
 */
package app.journey.state;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocalDefaults {
    public static final ProvidableCompositionLocal<SearchViewModel> defaultValues = CompositionLocalKt.staticCompositionLocalOf(new DefaultLocalProvider(0));
}
