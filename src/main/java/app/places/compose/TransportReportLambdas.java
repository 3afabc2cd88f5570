package app.places.compose;

import androidx.compose.runtime.internal.a_2;

public abstract class TransportReportLambdas {
    /**
     * A single wrapper around LabelContent.registerLabel, created once at class load and reused.
     */
    public static final a_2 lambda = new a_2(-1714518406, LabelContent.registerLabel, false);
}
