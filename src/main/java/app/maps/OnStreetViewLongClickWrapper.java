/*
 * Each orientation arriving through zzb goes unchanged to the long-click listener set at
 * construction; the wrapper holds no other state and checks nothing before forwarding.
 */
package app.maps;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbq;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Binder-side adapter that delivers Street View long clicks to the wrapped listener.
 */
public final class OnStreetViewLongClickWrapper extends zzbq {
    public final StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener;

    public OnStreetViewLongClickWrapper(StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaLongClick(orientation);
    }
}
