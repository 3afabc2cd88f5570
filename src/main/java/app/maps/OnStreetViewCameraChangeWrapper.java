/*
 * Each camera handed to zzb goes straight on to the listener fixed at construction, with nothing
 * copied, filtered or checked on the way, so a null listener throws at the first callback.
 */
package app.maps;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.zzbk;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Binder-side adapter that delivers Street View camera changes to the wrapped listener.
 */
public final class OnStreetViewCameraChangeWrapper extends zzbk {
    public final StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener;

    public OnStreetViewCameraChangeWrapper(StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb(StreetViewPanoramaCamera camera) {
        this.listener.onStreetViewPanoramaCameraChange(camera);
    }
}
