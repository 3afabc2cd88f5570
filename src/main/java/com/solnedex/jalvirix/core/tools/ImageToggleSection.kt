/*
 * Shows a switch asking whether to include an image, and shows an ImagePicker below it only while
 * the switch is on. The switch reads and writes the caller's state, so turning it off removes the
 * picker from composition but does not touch imageUri. imageUri, onTake and onPick go straight to
 * ImagePicker as its state, onClick and onImageSelected.
 */
package com.solnedex.jalvirix.core.tools

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

object ImageToggleSection {

    @Composable
    fun renderImageToggle(
        state: MutableState<Boolean>,
        imageUri: MutableState<Uri?>,
        onTake: (Uri?) -> Unit,
        onPick: (Uri?) -> Unit
    ) {
        val (imageReq_, setImageReq) = state

        Row {
            // weight(1f) lets the label take the free width, which pushes the switch to the row's
            // right end.
            Text("¿Incluir imagen?", modifier = Modifier.align(Alignment.CenterVertically).weight(1f))
            Switch(
                modifier = Modifier.semantics { role = Role.Switch },
                checked = imageReq_,
                onCheckedChange = { setImageReq(it) }
            )
        }
        if (imageReq_) {
            ImagePicker(
                state = imageUri,
                onClick = onTake,
                onImageSelected = onPick
            )
        }
    }
}
