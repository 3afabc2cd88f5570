package api.dispatch;

import common.ApiFeature;

public abstract class FeatureCallMethod extends OnCameraMoveWrapper {
    public FeatureCallMethod(int type) {
        super(type);
    }

    /**
     * Subclasses report support and required features for the given wrapper.
     */
    public abstract boolean isFeatureSupported(OnMarkerDragWrapper onMarkerDragWrapper);

    public abstract ApiFeature[] getRequiredFeatures(OnMarkerDragWrapper onMarkerDragWrapper);
}
