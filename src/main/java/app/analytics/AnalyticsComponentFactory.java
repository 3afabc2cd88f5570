/*
 * Shared stateless ComponentFactory whose f hands the container straight to
 * AnalyticsConnectorRegistrar's component lambda and returns what it builds.
 */
package app.analytics;

import app.actionmode.ContextMenuCallback;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory {
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object f(ContextMenuCallback container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
