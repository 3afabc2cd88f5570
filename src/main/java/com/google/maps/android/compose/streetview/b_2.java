/*
 * Ends a Compose disposable effect for a panorama view, undoing what the caller set up with the
 * same objects. On dispose it calls a member of the stored lifecycle with the stored observer,
 * unregisters the component callbacks from the context, and then either destroys the container's
 * lifecycle delegate or, if none exists, calls the holder with the value 1.
 */
package com.google.maps.android.compose.streetview;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.o_2;
import androidx.lifecycle.v_2;

import app.maps.StreetViewContainer;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class b_2 implements DisposableEffectResult {
    public final Context c;
    public final d_2 d;
    public final v_2 a;
    public final o_2 b;
    public final StreetViewContainer e;

    /**
     * The caller must pass the same callbacks instance it registered, because the context
     * unregisters callbacks by identity.
     */
    public b_2(v_2 lifecycle, o_2 lifecycleObserver, Context context, d_2 componentCallbacks, StreetViewContainer streetViewContainer) {
        this.a = lifecycle;
        this.b = lifecycleObserver;
        this.c = context;
        this.d = componentCallbacks;
        this.e = streetViewContainer;
    }

    // Removes the observers and destroys the panorama delegate, or records the destroyed state if none exists yet.
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.a.c(this.b);
        this.c.unregisterComponentCallbacks(this.d);
        com.google.android.gms.dynamic.a_2 delegateHolder = this.e.delegate;
        LifecycleDelegate lifecycleDelegate = delegateHolder.a;
        // Once a delegate exists it receives onDestroy directly.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onDestroy();
        } else {
            delegateHolder.c(1);
        }
    }
}
