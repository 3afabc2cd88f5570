package app.places.compose;

import androidx.compose.runtime.internal.a_2;

public abstract class LazyLambdas {
    /**
     * A single wrapper around LabelContent.saveLabel, created once at class load and reused.
     */
    public static final a_2 lambda = new a_2(1340339667, LabelContent.saveLabel, false);
}
