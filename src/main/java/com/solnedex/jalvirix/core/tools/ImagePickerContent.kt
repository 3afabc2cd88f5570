/*
 * Lays out two categoryButton entries in a row, 15dp apart: a camera icon labelled Take and an
 * upload icon labelled Gallery. The caller owns both activity result launchers and passes them in.
 * Take hands context, photoUri and cameraLauncher to an AddressLongPressAction, and Gallery hands
 * galleryLauncher to a ReadyCheckAction. photoUri is passed as a Ref.ObjectRef, not as a bare Uri,
 * so the caller and the action share one mutable holder.
 */
package com.solnedex.jalvirix.core.tools

import actions.ReadyCheckAction
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.categoryButton
import handlers.AddressLongPressAction
import kotlin.jvm.internal.Ref

@Composable
fun ImagePickerContent(
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    photoUri: Ref.ObjectRef<Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) {
    Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
        // Botón para tomar foto
        categoryButton(
            icon = R.drawable.ic_camera,
            label = "Take",
            onAction = AddressLongPressAction(
                context = context,
                kind_ = 6,
                photoUri = photoUri,
                cameraLauncher = cameraLauncher
            )
        )
        // Botón para elegir de galería
        categoryButton(
            icon = R.drawable.ic_upload_file,
            label = "Gallery",
            onAction = ReadyCheckAction(
                launcher = galleryLauncher,
                kind_ = 22
            )
        )
    }
}
