/*
 * Shows a 200 dp grey box that, when tapped, toggles a menu offering a gallery pick or a camera
 * capture, and displays the chosen image with Coil. Both activity-result callbacks write into the
 * caller-supplied state, so a caller can preset or observe the image through rememberUri. The
 * selection callbacks run from AsyncImage's onSuccess, not from the launchers, so they fire only
 * once an image has actually loaded.
 */
package com.solnedex.jalvirix.core.tools

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Face
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import files.createImageUri

@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    state: MutableState<Uri?> = rememberUri(),
    onClick: (Uri?) -> Unit = {},
    onImageSelected: (Uri?) -> Unit,
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    // Target of the camera capture, shared between the menu and the camera result
    var photoUri: Uri? by remember { mutableStateOf<Uri?>(null) }
    // Gates the selection callbacks in onSuccess; both launcher results set it to true before
    // changing the image.
    val (pickerEnabled, setPickerEnabled) = remember { mutableStateOf(true) }
    val (selectedImage, setSelectedImage) = state
    val (menuShown, setMenuShown) = remember { mutableStateOf(false) }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // The camera has written into photoUri by now; a cancelled or failed capture leaves
            // the previous image in place.
            setPickerEnabled(true)
            setSelectedImage(photoUri)
        }
    }
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        setPickerEnabled(true)
        // GetContent yields null when the user backs out, which clears the image; with no image no
        // AsyncImage is composed, so no callback reports the clearing.
        setSelectedImage(uri)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .height(200.dp)
            .background(Color.LightGray, RoundedCornerShape(5.dp))
            .clickable { setMenuShown(!menuShown) }
    ) {
        selectedImage?.let {
            AsyncImage(
                model = it,
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                onSuccess = { success ->
                    if (pickerEnabled) {
                        // request.data is the model passed above, so here it is the selected Uri;
                        // the safe cast turns any other model type into null rather than throwing.
                        val loadedUri = success.result.request.data as? Uri
                        onImageSelected(loadedUri)
                        onClick(loadedUri)
                    }
                },
            )
        }

        // The box's click toggles menuShown even when enabled is false; only this check keeps the
        // menu hidden then.
        AnimatedVisibility(
            visible = enabled && menuShown,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
        ) {
            Row {
                IconButton(onClick = { galleryLauncher.launch("image/*") }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                // photoUri is stored before launching so the camera result can read it back; if
                // createImageUri returns null, the camera is not opened.
                IconButton(onClick = { photoUri = createImageUri(context); photoUri?.let { cameraLauncher.launch(it) } }) {
                    Icon(Icons.Default.Face, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun rememberUri(uriString: String? = null): MutableState<Uri?> {
    val startingUri = if (uriString == null) {
        null
    } else {
        Uri.parse(uriString)
    }

    // With no key, only the uriString of the first composition seeds the state; later arguments
    // are parsed and discarded.
    return remember {
        mutableStateOf(startingUri)
    }
}
