package app.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import util.Preconditions;

import maps.internal.proxy.BundleHelper;

/**
 * Forwards lifecycle calls to the remote map view delegate and hosts its view in the container.
 * Remote failures are rethrown as {@link RuntimeRemoteException}.
 */
public final class MapLifecycleWrapper implements MapLifecycleDelegate {

    public final IMapViewDelegate mapViewDelegate;

    public final ViewGroup container;
    public View view;

    /**
     * The container is checked for null but mapViewDelegate is not. A null delegate first fails
     * when a lifecycle method is called.
     */
    public MapLifecycleWrapper(MapContainer container, IMapViewDelegate mapViewDelegate) {
        this.mapViewDelegate = mapViewDelegate;
        Preconditions.checkNotNull(container);
        this.container = container;
    }

    @Override
    public final void x(Bundle extras) {
        ViewGroup container = this.container;
        IMapViewDelegate mapViewDelegate = this.mapViewDelegate;

        try {
            final Bundle normalizedExtras = new Bundle();
            BundleHelper.copy(extras, normalizedExtras);
            mapViewDelegate.x(normalizedExtras);
            BundleHelper.copy(normalizedExtras, extras);
            // The view is fetched only after the remote x call, which comes first.
            this.view = (View) ObjectWrapper.unwrap(mapViewDelegate.i());
            // Clearing the container first means repeated calls leave exactly one child, and a
            // view re-added from the same container has no parent when addView runs.
            container.removeAllViews();
            container.addView(this.view);
        }
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onResume() {
        try {this.mapViewDelegate.onResume();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void onPause() {
        try {this.mapViewDelegate.onPause();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }

    @Override
    public final void H() {
        try {this.mapViewDelegate.H();}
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
    public final void p() {
        try {this.mapViewDelegate.p();}
        catch (RemoteException e) {throw new RuntimeRemoteException(e);}
    }
}
