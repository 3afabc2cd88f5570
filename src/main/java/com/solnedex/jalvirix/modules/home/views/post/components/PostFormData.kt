package com.solnedex.jalvirix.modules.home.views.post.components

import java.io.File

/**
 * A null processingStatus hides the processing dialog; otherwise it is the dialog message.
 */
data class PostFormData(
    val mediaFile: File? = null,
    val pages: List<String>,
    val selectedType: Int,
    val processingStatus: String?,
)
