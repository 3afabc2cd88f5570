/*
 * Creates the composable lambda wrappers used by the transport report modal. Each one pairs a
 * fixed key with content and the false flag, and they are built in static initialization.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

/**
 * Composable lambda singletons of the transport report modal.
 */
public abstract class TransportReportComposables {

    /**
     * Wraps RegisterButtonContent.INSTANCE. Preview kind 1 reads this field, which triggers this
     * class's static initialization.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda =
            new androidx.compose.runtime.internal.a_2(
                    -887527636,
                    RegisterButtonContent.INSTANCE,
                    false);
    public static final androidx.compose.runtime.internal.a_2 previewLambda;

    static {
        // Wraps the kind 0 preview, which draws TransportReportScreen for a sample road.
        previewLambda =
                new androidx.compose.runtime.internal.a_2(
                        407647190,
                        TransportReportPreviews.roadPreview,
                        false);
        // Constructed but not kept in a field.
        new androidx.compose.runtime.internal.a_2(
                547009854,
                TransportReportPreviews.clearIconPreview,
                false);
    }
}
