package app.journey.state;

import androidx.compose.runtime.x_2;

public abstract class CompositionLocalDefaults {
    /**
     * Invoking this default throws "No SearchViewModel provided" (provider index 0).
     */
    public static final x_2 defaultValues = new x_2(new DefaultLocalProvider(0));
}
