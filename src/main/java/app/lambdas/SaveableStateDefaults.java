package app.lambdas;

import app.journey.state.DefaultLocalProvider;

import androidx.compose.runtime.J0_2;

public abstract class SaveableStateDefaults {
    /**
     * Built once when the class loads and shared by every holder.
     */
    public static final J0_2 defaultSaver = new J0_2(new DefaultLocalProvider(7));
}
