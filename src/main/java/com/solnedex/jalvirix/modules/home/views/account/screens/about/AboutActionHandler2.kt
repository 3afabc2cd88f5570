/*
 * Runs one of three outbound actions, chosen by the integer code given at construction, each time
 * the object is called as a zero-argument callback. Code 0 builds a link-share from the Facebook
 * page in the shared AboutScreenState, adding a quote and a hashtag from string resources, and
 * shows it in a share dialog. Code 1 sends a plain-text intent limited to the com.whatsapp
 * package, and shows a toast if launching it throws. Any other code opens the store listing in a
 * new task.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import android.content.Intent
import androidx.core.net.toUri
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.findActivity

class AboutActionHandler2(
    private val state: AboutScreenState,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val context = state.context
                val link = ShareLinkContent.Builder()
                    .setContentUrl(state.uiState.fbPage.toUri())
                    .setQuote(context.getString(R.string.menu_compartir))
                    .setShareHashtag(
                        ShareHashtag.Builder()
                            .setHashtag(context.getString(R.string.compartir_hashtag))
                            .build()
                    )
                    .build()
                // The context must resolve to an activity, because the non-null assertion throws
                // otherwise.
                ShareDialog(context.findActivity()!!).show(link)
            }

            1 -> {
                val context = state.context
                try {
                    // build a message
                    val waIntent = Intent(Intent.ACTION_SEND)
                    waIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.getString(R.string.compartir_descripcion) + state.uiState.fbPage
                    )
                    waIntent.type = "text/plain"
                    waIntent.setPackage("com.whatsapp")
                    // launch activity to run WhatsApp
                    context.startActivity(waIntent)
                } catch (exception: Exception) {
                    // startActivity throws ActivityNotFoundException when no activity in that
                    // package accepts the intent, so this toast covers the case where the app is
                    // missing.
                    state.toastState.showToast(
                        context.getString(R.string.whatsapp_no_instalado)
                    )
                    exception.printStackTrace()
                }
            }

            else -> {
                val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.solnedex.jalvirix"
                val BASE_URL = "https://api.demoapp.example/v6/"
                val url = GOOGLE_PLAY_URL.replace("#BASE_URL#", BASE_URL)
                val open = Intent(Intent.ACTION_VIEW, url.toUri())
                // The flag lets startActivity succeed even when the stored context is not an
                // activity.
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                state.context.startActivity(open)
            }
        }
    }
}
