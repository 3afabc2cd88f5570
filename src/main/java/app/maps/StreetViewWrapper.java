/*
 * Registers panorama listeners on an IStreetViewPanoramaDelegate, one setter per event kind. Each
 * setter passes null to the delegate unchanged and otherwise wraps the caller's listener in a new
 * wrapper object. So the delegate only ever receives wrappers or null from this class, which keeps
 * no state beyond the delegate.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Thin wrapper around the remote Street View panorama delegate. Remote failures are rethrown as
 * {@link RuntimeRemoteException}.
 */
public final class StreetViewWrapper {

    public final IStreetViewPanoramaDelegate delegate;

    public StreetViewWrapper(IStreetViewPanoramaDelegate delegate) {
        super();
        // Throws a NullPointerException with the message delegate when none is given, before the
        // field is set.
        Preconditions.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * A new wrapper is made on every call, so registering the same listener twice gives the
     * delegate two distinct objects.
     */
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener) {
        try {
            if (listener == null)
                delegate.setOnStreetViewPanoramaCameraChangeListener(null);
            else
                delegate.setOnStreetViewPanoramaCameraChangeListener(new OnStreetViewCameraChangeWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * Panorama changes and camera changes are registered separately; setting one does not touch
     * the other.
     */
    public final void setOnStreetViewPanoramaChangeListener(StreetViewPanorama.OnStreetViewPanoramaChangeListener listener) {
        try {
            if (listener == null)
                delegate.setOnStreetViewPanoramaChangeListener(null);
            else
                delegate.setOnStreetViewPanoramaChangeListener(new OnStreetViewChangeWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnStreetViewPanoramaClickListener(StreetViewPanorama.OnStreetViewPanoramaClickListener listener) {
        try {
            if (listener == null)
                delegate.setOnStreetViewPanoramaClickListener(null);
            else
                delegate.setOnStreetViewPanoramaClickListener(new OnStreetViewClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * Long clicks use their own wrapper type, separate from the one the click setter above
     * creates.
     */
    public final void setOnStreetViewPanoramaLongClickListener(StreetViewPanorama.OnStreetViewPanoramaLongClickListener listener) {
        try {
            if (listener == null)
                delegate.setOnStreetViewPanoramaLongClickListener(null);
            else
                delegate.setOnStreetViewPanoramaLongClickListener(new OnStreetViewLongClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }
}
