package com.solnedex.jalvirix.core.tools.map

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Pide al sistema encender la ubicación del aparato cuando está apagada: si los ajustes no
 * cumplen una petición de alta precisión, muestra el diálogo del sistema que la activa.
 */
class LocationSettings(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {
    fun request() {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build()
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            .addOnFailureListener { e ->
                // Only a resolvable failure has a system dialog to show; any other leaves the map as is.
                if (e is ResolvableApiException) {
                    launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
                }
            }
    }
}

@Composable
fun rememberLocationSettings(): LocationSettings {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    return remember(context, launcher) { LocationSettings(context, launcher) }
}
