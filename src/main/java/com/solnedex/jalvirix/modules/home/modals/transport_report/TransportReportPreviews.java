/*
 * Provides preview content for the transport report modal, selected by kind, with one shared
 * instance per kind. Every kind applies the same check first: it skips drawing when the low two
 * bits of the flags equal 2 and composer.i() is true. Otherwise it builds sample data and calls a
 * screen or widget with most arguments left to their defaults.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.R;
import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.modules.home.managers.place.Site;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.base2.SampleData;
import widgets.WidgetComposables;

/**
 * Preview-only content for the transport report modal; {@link #kind} selects which preview is
 * drawn.
 */
public final class TransportReportPreviews implements Function2 {
    public static final TransportReportPreviews roadPreview = new TransportReportPreviews(0);
    public static final TransportReportPreviews clearIconPreview = new TransportReportPreviews(1);
    public static final TransportReportPreviews clearButtonPreview = new TransportReportPreviews(2);
    public static final TransportReportPreviews sitePreview = new TransportReportPreviews(3);

    /**
     * Values 0, 1 and 2 select their own case. 3 and every other value fall to the default branch,
     * which draws the site modal.
     */
    public final int kind;

    public TransportReportPreviews(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // For example, flags 6 give 6 & 3 = 2 and may skip, while flags 0 give 0 and
                // always draw.
                if ((((Number) p2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    // The road is given SampleData.SAMPLE_LINE and wrapped in an unselected
                    // RoadItem before being shown.
                    Road road = new Road(0, null, 0, null, null, 0, 63, null);
                    road.setLine(SampleData.SAMPLE_LINE);
                    TransportReportKt.TransportReportScreen(new RoadItem(road, false), null, null, 0, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    androidx.compose.runtime.internal.a_2 content = TransportReportComposables.contentLambda;
                    // Draws PreviewFrame with a null first argument and the fixed flag 48.
                    WidgetComposables.PreviewFrame(null, composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    // Draws the cloud_3_cloud drawable with the text "Clear".
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(R.drawable.cloud_3_cloud, composer, 0), "Clear", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    // The site sits at 0.0, 0.0 with the title "CASA", and is passed to
                    // TransportReportModal with every other argument null.
                    Site site = new Site(0.0, 0.0, null, null, null, false, 63, null);
                    site.setTitle("CASA");
                    TransportReportKt.TransportReportModal(site, null, null, null, null, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
