/*
 * Runs one of three actions, chosen by caseId, on four untyped slots that each case casts to the
 * types it needs. Case 0 saves a category from a form. Case 1 reports a pending journey through a
 * callback. Every other caseId sets up a web view to host a video player page. The casts are
 * unchecked, so slots that do not match the chosen case fail only when invoke runs.
 */
package app.places.compose

import android.webkit.WebSettings
import androidx.compose.runtime.MutableState
import app.delegate.TaggedDelegate
import app.form.FormState
import app.journey.state.SearchViewModel
import app.youtube.YouTubePlayerCallback
import app.youtube.YouTubePlayerHolder
import com.google.android.gms.internal.ads.Ac
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject

class CategoryActionRunner(
    val target: Any?,
    val secondary: Any?,
    val value: Any?,
    val callback: Any?,
    val caseId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseId) {
            0 -> {
                // A null category selects create; a non-null one is updated. Both read the name
                // form's current value when invoke runs.
                val cat = target as Category?
                val state = secondary as CategoryFormState
                val nameState = value as MutableState<FormState>
                val photo = callback as File?
                if (cat == null) {
                    state.createCategory(nameState.value, photo)
                } else {
                    state.updateCategory(cat, nameState.value, photo)
                }
            }
            1 -> {
                val journey = target as Journey?
                val model = secondary as SearchViewModel
                val state = value as MainState
                val isReadCallback = callback as (Boolean) -> Unit
                // The callback fires with true only if all three conditions hold; in every other
                // case nothing happens.
                if (journey != null && !model.isReady() && !state.isLoading) {
                    isReadCallback(true)
                }
            }
            else -> {
                val holder = target as YouTubePlayerHolder
                val videoConfig = secondary as TaggedDelegate
                val videoId = value as String?
                val callback = callback as YouTubePlayerCallback

                // The ready signal from the web view is forwarded to the caller's player callback.
                holder.webView.initListener = { callback.onReady(it) }

                val settings = holder.webView.settings
                // JavaScript and both bridge objects must be set before the page loads, so its
                // script can reach them by these names.
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                holder.webView.addJavascriptInterface(holder.webView.bridge, "YouTubePlayerBridge")
                holder.webView.addJavascriptInterface(holder.webView.callbacks, "YouTubePlayerCallbacks")

                val stream = holder.webView.resources
                    .openRawResource(R.raw.youtube_video_player_sdk_wrapper)
                // use closes the raw stream even if reading fails; any read error becomes a
                // RuntimeException.
                val playerHtml = stream.use {
                    try {
                        BufferedReader(InputStreamReader(it, "utf-8"))
                            .readLines()
                            .joinToString("\n")
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }
                // A video id such as abc is injected as the quoted literal 'abc'; a null id
                // becomes undefined.
                val videoPlayerHtml = playerHtml
                    .replace("<<injectedVideoId>>", videoId?.let { """'$it'""" } ?: "undefined")
                    .replace("<<injectedPlayerVars>>", videoConfig.toString())

                // getString throws JSONException when the config JSON has no origin key.
                val origin = (videoConfig.delegate as JSONObject).getString("origin")

                // The page is loaded with origin as its base URL.
                holder.webView.loadDataWithBaseURL(
                    origin, videoPlayerHtml, "text/html", "utf-8", null
                )
                holder.webView.webChromeClient = Ac(holder.webView)
            }
        }
    }

}
