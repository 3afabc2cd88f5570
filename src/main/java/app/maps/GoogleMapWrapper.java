/*
 * Exposes an IGoogleMapDelegate through plain methods. Each method forwards a single call to the
 * delegate, turning results into wrapper objects and caller listeners into callback wrappers the
 * delegate can invoke. Besides the delegate, the only state is the projection cached in
 * taggedDelegate. getProjection fills that cache on first use and moveCamera clears it, so the
 * same projection object comes back until the camera is moved through this wrapper. Listener
 * setters hand null to the delegate unchanged instead of wrapping it.
 */
package app.maps;

import android.os.RemoteException;

import app.delegate.TaggedDelegate;
import app.share.JourneyRepository;

import util.Preconditions;

import model.MarkerOptionsWrapper;
import model.MarkerWrapper;

import com.google.android.gms.internal.maps.zzau;
import com.google.android.gms.maps.GoogleMap$OnCameraIdleListener;
import com.google.android.gms.maps.GoogleMap$OnCameraMoveCanceledListener;
import com.google.android.gms.maps.GoogleMap$OnCameraMoveListener;
import com.google.android.gms.maps.GoogleMap$OnCameraMoveStartedListener;
import com.google.android.gms.maps.GoogleMap$OnCircleClickListener;
import com.google.android.gms.maps.GoogleMap$OnGroundOverlayClickListener;
import com.google.android.gms.maps.GoogleMap$OnIndoorStateChangeListener;
import com.google.android.gms.maps.GoogleMap$OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap$OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap$OnInfoWindowLongClickListener;
import com.google.android.gms.maps.GoogleMap$OnMapClickListener;
import com.google.android.gms.maps.GoogleMap$OnMapLongClickListener;
import com.google.android.gms.maps.GoogleMap$OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap$OnMarkerDragListener;
import com.google.android.gms.maps.GoogleMap$OnMyLocationButtonClickListener;
import com.google.android.gms.maps.GoogleMap$OnMyLocationClickListener;
import com.google.android.gms.maps.GoogleMap$OnPoiClickListener;
import com.google.android.gms.maps.GoogleMap$OnPolygonClickListener;
import com.google.android.gms.maps.GoogleMap$OnPolylineClickListener;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

/**
 * Thin wrapper around the remote map delegate. Remote failures are rethrown as
 * {@link RuntimeRemoteException}.
 */
public final class GoogleMapWrapper {

    /**
     * Set once after the null check; every method reaches the remote map only through it.
     */
    public final IGoogleMapDelegate delegate;

    /**
     * Projection cache: null means not yet fetched, or cleared by moveCamera. It is public, so
     * code outside this class can also read or reset it.
     */
    public TaggedDelegate taggedDelegate;

    /**
     * The constructor makes no remote calls; the first remote traffic comes from whichever method
     * is called first.
     */
    public GoogleMapWrapper(IGoogleMapDelegate delegate) {
        super();
        // Allocations whose results are not kept.
        new HashMap<>();
        new HashMap<>();
        // The delegate is checked before it is stored, and this is the only check made on it.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public final MarkerWrapper addMarker(MarkerOptionsWrapper options) {
        try {
            zzau result = delegate.c2(options);
            // A null result from the delegate yields null rather than a MarkerWrapper around null,
            // so callers must check the return value.
            return result != null ? new MarkerWrapper(result) : null;
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final JourneyRepository getUiSettings() {
        try {
            // Calls T on every invocation and builds a new JourneyRepository each time; unlike the
            // projection, nothing is cached.
            return new JourneyRepository(delegate.T(), 5);
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final TaggedDelegate getProjection() {
        try {
            // Fetched only when the cache is empty; if i5 throws, the field stays null and the
            // next call tries again.
            if (taggedDelegate == null) {
                taggedDelegate = new TaggedDelegate(delegate.i5(), 5);
            }
            return taggedDelegate;
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * update must be non-null: reading update.wrapped on null throws NullPointerException before
     * any remote call, and that exception is not converted.
     */
    public final void moveCamera(CameraUpdateWrapper update) {
        try {
            // The cache is cleared only after Z3 returns, so a failed move keeps the old
            // projection cached.
            delegate.Z3(update.wrapped);
            // The cached projection is of the old camera: the next getProjection fetches a new one.
            taggedDelegate = null;
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * This and every setter below share one pattern. Null goes to the delegate as-is, any other
     * listener is wrapped in a new object on each call, and no reference to the listener or the
     * wrapper is kept here.
     */
    public final void setOnCameraIdleListener(GoogleMap$OnCameraIdleListener listener) {
        try {
            if (listener == null) delegate.s3(null);
            else delegate.s3(new OnCameraIdleWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnCameraMoveCanceledListener(
            GoogleMap$OnCameraMoveCanceledListener listener) {
        try {
            if (listener == null) delegate.t3(null);
            else delegate.t3(new OnCameraMoveCanceledWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnCameraMoveListener(GoogleMap$OnCameraMoveListener listener) {
        try {
            if (listener == null) delegate.U3(null);
            else delegate.U3(new OnCameraMoveWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnCameraMoveStartedListener(
            GoogleMap$OnCameraMoveStartedListener listener) {
        try {
            if (listener == null) delegate.M4(null);
            else delegate.M4(new OnCameraMoveStartedWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnCircleClickListener(GoogleMap$OnCircleClickListener listener) {
        try {
            if (listener == null) delegate.W1(null);
            else delegate.W1(new OnCircleClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnGroundOverlayClickListener(
            GoogleMap$OnGroundOverlayClickListener listener) {
        try {
            if (listener == null) delegate.F2(null);
            else delegate.F2(new OnGroundOverlayClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnIndoorStateChangeListener(GoogleMap$OnIndoorStateChangeListener listener) {
        try {
            if (listener == null) delegate.A3(null);
            else delegate.A3(new OnIndoorStateChangeWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnInfoWindowClickListener(GoogleMap$OnInfoWindowClickListener listener) {
        try {
            if (listener == null) delegate.B2(null);
            else
                delegate.B2(new OnInfoWindowClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnInfoWindowCloseListener(GoogleMap$OnInfoWindowCloseListener listener) {
        try {
            if (listener == null) delegate.w1(null);
            else delegate.w1(new OnInfoWindowCloseWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnInfoWindowLongClickListener(
            GoogleMap$OnInfoWindowLongClickListener listener) {
        try {
            if (listener == null) delegate.J2(null);
            else delegate.J2(new OnInfoWindowLongClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnMapClickListener(GoogleMap$OnMapClickListener listener) {
        try {
            if (listener == null) delegate.o4(null);
            else delegate.o4(new OnMapClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * Unlike most setters, this one uses OnMapLongClickStub, a BinderStub that decodes the clicked
     * LatLng from transaction 1 before calling the listener.
     */
    public final void setOnMapLongClickListener(GoogleMap$OnMapLongClickListener listener) {
        try {
            if (listener == null) delegate.v2(null);
            else delegate.v2(new OnMapLongClickStub(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /**
     * OnMarkerClickStub sends the listener's boolean back to the remote side as 1 or 0, so the
     * listener's return value reaches the delegate.
     */
    public final void setOnMarkerClickListener(
            GoogleMap$OnMarkerClickListener listener) {
        try {
            if (listener == null) delegate.G1(null);
            else delegate.G1(new OnMarkerClickStub(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnMarkerDragListener(GoogleMap$OnMarkerDragListener listener) {
        try {
            if (listener == null)
                delegate.j1(null);
            else delegate.j1(new OnMarkerDragWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnMyLocationButtonClickListener(
            GoogleMap$OnMyLocationButtonClickListener listener) {
        try {
            if (listener == null) delegate.w5(null);
            else delegate.w5(new OnMyLocationButtonClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnMyLocationClickListener(GoogleMap$OnMyLocationClickListener listener) {
        try {
            if (listener == null)
                delegate.d4(null);
            else delegate.d4(new OnMyLocationClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnPoiClickListener(GoogleMap$OnPoiClickListener listener) {
        try {
            if (listener == null)
                delegate.T5(null);
            else delegate.T5(new OnPoiClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnPolygonClickListener(GoogleMap$OnPolygonClickListener listener) {
        try {
            if (listener == null)
                delegate.S5(null);
            else delegate.S5(new OnPolygonClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    public final void setOnPolylineClickListener(GoogleMap$OnPolylineClickListener listener) {
        try {
            if (listener == null)
                delegate.p5(null);
            else delegate.p5(new OnPolylineClickWrapper(listener));
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }
}
