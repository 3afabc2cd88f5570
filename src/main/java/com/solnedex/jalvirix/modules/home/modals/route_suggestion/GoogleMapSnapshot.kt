/*
 * Wraps the map's callback-based snapshot in a suspend function that resumes the coroutine with
 * the bitmap the map delivers.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import android.graphics.Bitmap
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume

internal suspend fun GoogleMap.takeSnapshot(): Bitmap = suspendCancellableCoroutine { continuation ->
    try {
        var callback = GoogleMap.SnapshotReadyCallback { bitmap ->
            continuation.resume(bitmap!!)
        }
        snapshot(callback)
    } catch (e: RemoteException) {
        // A RemoteException is rethrown as RuntimeRemoteException, so callers see that type.
        throw RuntimeRemoteException(e)
    }
}
