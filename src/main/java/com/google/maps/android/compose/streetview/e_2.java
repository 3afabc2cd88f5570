/*
 * Turns the panorama-ready callback into the resumption of a suspended coroutine, which receives
 * the panorama as its result.
 */
package com.google.maps.android.compose.streetview;

import com.google.android.gms.maps.StreetViewPanorama;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;

import kotlin.Result;
import kotlin.coroutines.SafeContinuation;

public final class e_2 implements OnStreetViewPanoramaReadyCallback {
    public final SafeContinuation a;

    public e_2(SafeContinuation safeContinuation) {
        this.a = safeContinuation;
    }

    @Override // com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
    public final void onStreetViewPanoramaReady(StreetViewPanorama streetViewWrapper) {
        // The panorama is passed as the success value; a SafeContinuation throws if this callback
        // runs a second time.
        this.a.resumeWith(streetViewWrapper);
    }
}
