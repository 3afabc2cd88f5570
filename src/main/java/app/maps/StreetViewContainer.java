/*
 * Frame layout that rejects a null context before calling super, then builds its ComposableLambdas
 * from itself, the context and the panorama options; unlike MapContainer, it does not set itself
 * clickable.
 */
package app.maps;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Frame layout that hosts the Street View panorama.
 */
public final class StreetViewContainer extends FrameLayout {

    public final ComposableLambdas delegate;

    public StreetViewContainer(Context context, StreetViewPanoramaOptions streetViewPanoramaOptions) {
        super((Context) Preconditions.checkNotNull(context, "context must not be null"));
        this.delegate = new ComposableLambdas(this, context, streetViewPanoramaOptions);
    }
}
