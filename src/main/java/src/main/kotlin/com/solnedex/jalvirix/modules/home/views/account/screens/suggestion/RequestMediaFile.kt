package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solnedex.jalvirix.core.tools.ImagePicker
import files.copyToImageFile

/**
 * The image picker of the suggestion form; the picked image is attached as a file.
 */
@Composable
internal fun RequestMediaFile(suggestionState: SuggestionState, suggestion: SuggestionData) {
    val context = LocalContext.current
    val onFile = remember(suggestionState, suggestion) { SuggestionFileHandler(suggestionState, suggestion, 1) }
    ImagePicker(onImageSelected = { uri -> onFile.invoke(uri?.let { copyToImageFile(context, it) }) })
}
