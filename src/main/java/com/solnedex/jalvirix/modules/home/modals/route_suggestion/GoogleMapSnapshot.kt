package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import android.graphics.Bitmap
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.maps.GoogleMapWrapper
import app.maps.SnapshotReadyStub
import kotlin.coroutines.resume

/**
 * Suspends until the map hands back its snapshot bitmap. A RemoteException is rethrown as the
 * unchecked RuntimeRemoteException.
 */
internal suspend fun GoogleMapWrapper.takeSnapshot(): Bitmap = suspendCancellableCoroutine { continuation ->
    try {
        var callback = SnapshotReadyStub { bitmap ->
            continuation.resume(bitmap)
        }
        delegate.snapshot(callback, null)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}
