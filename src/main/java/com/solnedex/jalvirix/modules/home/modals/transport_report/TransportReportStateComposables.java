package com.solnedex.jalvirix.modules.home.modals.transport_report;

/**
 * Composable lambda singletons of the transport report flow.
 */
public abstract class TransportReportStateComposables {

    public static final androidx.compose.runtime.internal.a_2 clearButtonContent;

    static {
        // Wraps the kind 2 clear button preview; built once during class initialization.
        clearButtonContent =
                new androidx.compose.runtime.internal.a_2(
                        195258987,
                        TransportReportPreviews.clearButtonPreview,
                        false);
        // Constructed but not kept in a field.
        new androidx.compose.runtime.internal.a_2(
                43824739,
                TransportReportPreviews.sitePreview,
                false);
    }
}
