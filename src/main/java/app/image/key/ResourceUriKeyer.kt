package app.image.key

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * Produces the cache key for an Uri. For `android.resource` Uris the night mode bits
 * of the current UI mode are appended, so the same resource resolved under another
 * theme gets its own key.
 */
class ResourceUriKeyer : Keyer<Uri> {
    /**
     * Only the night bits are appended, so a night-mode key ends in "-32" (UI_MODE_NIGHT_YES) and
     * a day key ends in "-16".
     */
    override fun key(data: Uri, options: Options): String? = when (data.scheme) {
        "android.resource" -> "$data-${options.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK}"
        else -> data.toString()
    }
}
