/*
 * Frame layout that, at construction, builds its ComposableLambdas from itself, the context and
 * the map options, then marks itself clickable.
 */
package app.maps;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Clickable frame layout that hosts the map view.
 */
public final class MapContainer extends FrameLayout {

    public final ComposableLambdas delegate;

    public MapContainer(Context context, GoogleMapOptions options) {
        super(context);
        this.delegate = new ComposableLambdas(this, context, options);
        this.setClickable(true);
    }
}
