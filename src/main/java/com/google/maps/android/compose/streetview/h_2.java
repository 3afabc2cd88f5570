package com.google.maps.android.compose.streetview;

import androidx.compose.runtime.d0_2;

/**
 * Click and long-click listener state, each starting as the shared INSTANCE of its default lambda.
 */
public final class h_2 {
    public final d0_2 a;
    public final d0_2 b;

    public h_2() {
        StreetViewPanoramaEventListeners$onClick$2 streetViewPanoramaEventListeners$onClick$2 = StreetViewPanoramaEventListeners$onClick$2.INSTANCE;
        this.a = androidx.compose.runtime.b_2.k(streetViewPanoramaEventListeners$onClick$2);
        this.b = androidx.compose.runtime.b_2.k(StreetViewPanoramaEventListeners$onLongClick$2.INSTANCE);
    }
}
