/*
 * Adapts an IMapViewDelegate to MapLifecycleDelegate: each lifecycle callback forwards to the
 * delegate one-to-one, with RemoteException rethrown unchecked. onCreate has to come first,
 * because only it fetches the delegate's view and attaches it to the container; view stays null
 * before then. Saved-state bundles cross to the delegate through a fresh Bundle, with zzcb.zzb
 * applied before and after. getMapAsync hands the caller a GoogleMap built around the remote map,
 * while onCreateView, onInflate and onDestroyView always throw.
 */
package app.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzas;
import com.google.android.gms.maps.internal.zzcb;
import android.app.Activity;
import android.view.LayoutInflater;

/**
 * Forwards lifecycle calls to the remote map view delegate and hosts its view in the container.
 * Remote failures are rethrown as {@link RuntimeRemoteException}.
 */
public final class MapLifecycleWrapper implements MapLifecycleDelegate {

    public final IMapViewDelegate mapViewDelegate;

    public final ViewGroup container;
    /**
     * Null until onCreate gets past getView; each later onCreate replaces it with the delegate's
     * current view.
     */
    public View view;

    public MapLifecycleWrapper(MapContainer container, IMapViewDelegate mapViewDelegate) {
        this.mapViewDelegate = mapViewDelegate;
        Preconditions.checkNotNull(container);
        this.container = container;
    }

    @Override
    public final void onCreate(Bundle extras) {
        ViewGroup container = this.container;
        IMapViewDelegate mapViewDelegate = this.mapViewDelegate;

        try {
            // The delegate receives this fresh Bundle rather than the caller's extras. zzcb.zzb
            // runs between the two bundles before and after the remote call, with its arguments in
            // opposite orders.
            final Bundle normalizedExtras = new Bundle();
            zzcb.zzb(extras, normalizedExtras);
            mapViewDelegate.onCreate(normalizedExtras);
            // Runs before the view is fetched, so it has already happened if getView then throws.
            zzcb.zzb(normalizedExtras, extras);
            // The view is fetched only after the remote onCreate call, which comes first.
            this.view = (View) ObjectWrapper.unwrap(mapViewDelegate.getView());
            // Clearing first leaves the delegate's view as the container's only child, even if
            // onCreate runs again.
            container.removeAllViews();
            container.addView(this.view);
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onResume() {
        // This and the lifecycle methods below only forward the call; the order is up to the
        // caller, and no local state changes.
        try {this.mapViewDelegate.onResume();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onPause() {
        try {this.mapViewDelegate.onPause();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onStart() {
        try {this.mapViewDelegate.onStart();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onDestroy() {
        try {this.mapViewDelegate.onDestroy();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onLowMemory() {
        try {this.mapViewDelegate.onLowMemory();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onStop() {
        try {this.mapViewDelegate.onStop();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle normalizedState = new Bundle();
            // Same two-way round trip as onCreate, with outState in place of extras.
            zzcb.zzb(outState, normalizedState);
            this.mapViewDelegate.onSaveInstanceState(normalizedState);
            zzcb.zzb(normalizedState, outState);
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    /** The view is created by onCreate and hosted in the container; no other view is made. */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        throw new UnsupportedOperationException("onCreateView not allowed on MapLifecycleWrapper");
    }

    @Override
    public final void onInflate(Activity activity, Bundle options, Bundle savedState) {
        // Throws on every call; setup happens through onCreate, using the container given at
        // construction.
        throw new UnsupportedOperationException("onInflate not allowed on MapLifecycleWrapper");
    }

    @Override
    public final void onDestroyView() {
        // Always throws, so the view stays in the container until a later onCreate clears it.
        throw new UnsupportedOperationException("onDestroyView not allowed on MapLifecycleWrapper");
    }

    @Override
    public final void getMapAsync(final OnMapReadyCallback callback) {
        try {
            // The callback goes to the delegate right away; onMapReady runs later, whenever the
            // delegate invokes zzb.
            this.mapViewDelegate.getMapAsync(new zzas() {
                @Override
                public final void zzb(IGoogleMapDelegate map) {
                    // Each invocation wraps the remote map in a new GoogleMap, so repeated
                    // notifications give distinct objects.
                    callback.onMapReady(new GoogleMap(map));
                }
            });
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }
}
