package com.google.maps.android.compose.streetview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.maps.StreetViewWrapper;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Holds one panorama's location and camera state. The location starts with no links at 0,0, and
 * the camera starts with all three values at 0.
 */
public final class a_2 {
    public final MutableState b;
    public StreetViewWrapper c;
    public final MutableState a;

    public a_2() {
        StreetViewPanoramaLink[] streetViewPanoramaLinkArr = new StreetViewPanoramaLink[0];
        LatLng latLng = new LatLng(0.0, 0.0);
        this.a = SnapshotStateKt.mutableStateOf(new StreetViewPanoramaLocation(streetViewPanoramaLinkArr, latLng, ""), SnapshotStateKt.structuralEqualityPolicy());
        this.b = SnapshotStateKt.mutableStateOf(new StreetViewPanoramaCamera(0.0f, 0.0f, 0.0f), SnapshotStateKt.structuralEqualityPolicy());
    }

    // Attaches or detaches the panorama; only one may be attached at a time.
    public final void a(StreetViewWrapper streetViewWrapper) {
        StreetViewWrapper streetViewWrapper2 = this.c;
        // Detaching when nothing is attached does nothing.
        if (streetViewWrapper2 == null && streetViewWrapper == null) {
            return;
        }
        // Swapping one attached panorama straight for another throws, so detach with null first.
        if (streetViewWrapper2 != null && streetViewWrapper != null) {
            throw new IllegalStateException("StreetViewCameraPositionState may only be associated with one StreetView at a time.");
        }
        this.c = streetViewWrapper;
    }
}
