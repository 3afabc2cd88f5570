/*
 * Declares one static composition local whose default comes from DefaultLocalProvider(7); the
 * holder supplies each registry through it.
 */
package app.lambdas;

import app.journey.state.DefaultLocalProvider;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SaveableStateDefaults {
    public static final StaticProvidableCompositionLocal defaultSaver = new StaticProvidableCompositionLocal(new DefaultLocalProvider(7));
}
