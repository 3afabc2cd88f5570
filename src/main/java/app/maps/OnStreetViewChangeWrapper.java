/*
 * Each location passed to zzb is forwarded unchanged to the listener given at construction; the
 * wrapper keeps no state besides that listener and adds no checks.
 */
package app.maps;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbm;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Binder-side adapter that delivers Street View panorama changes to the wrapped listener.
 */
public final class OnStreetViewChangeWrapper extends zzbm {
    public final StreetViewPanorama.OnStreetViewPanoramaChangeListener listener;

    public OnStreetViewChangeWrapper(StreetViewPanorama.OnStreetViewPanoramaChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb(StreetViewPanoramaLocation location) {
        this.listener.onStreetViewPanoramaChange(location);
    }
}
