package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new empty JPEG file in the app's cache, named after the moment it is made, for a picture
 * that is about to be written (a camera capture or a map snapshot).
 */
fun createImageFile(context: Context): File {
    val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    return File.createTempFile("JPEG_${stamp}_", ".jpg", context.cacheDir)
}

/** A new image file's content URI, which the camera app may write its capture into (res/xml/image_paths). */
fun createImageUri(context: Context): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".images", createImageFile(context))

/**
 * Copies a picked image (camera or gallery URI) into a new image file, for a multipart upload.
 * Null when the URI can't be read.
 */
fun copyToImageFile(context: Context, uri: android.net.Uri): File? {
    val input = context.contentResolver.openInputStream(uri) ?: return null
    val file = createImageFile(context)
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
