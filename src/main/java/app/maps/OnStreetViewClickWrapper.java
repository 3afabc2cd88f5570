/*
 * Each orientation arriving through zzb is passed unchanged to the click listener given at
 * construction; no filtering, copying or null check happens in between.
 */
package app.maps;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbo;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Binder-side adapter that delivers Street View clicks to the wrapped listener.
 */
public final class OnStreetViewClickWrapper extends zzbo {
    public final StreetViewPanorama.OnStreetViewPanoramaClickListener listener;

    public OnStreetViewClickWrapper(StreetViewPanorama.OnStreetViewPanoramaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaClick(orientation);
    }
}
