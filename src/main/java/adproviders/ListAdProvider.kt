package adproviders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import coil.load
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider.BannerAdProvider
import com.solnedex.jalvirix.shared.actions.Ad

/**
 * The app's own banner ads (format "banner" from the session's ads): the first one's image, and a
 * tap opens its action link. The listener hears true once the image has loaded.
 */
class ListAdProvider(private val ads: List<Ad>, private val height: Int) : BannerAdProvider {
    private var onLoaded: (Any?) -> Unit = {}
    private var imageView: ImageView? = null

    override fun addToList(listScope: (Any?) -> Unit) {
        onLoaded = listScope
    }

    override fun createView(context: Context): View {
        val ad = ads.first()
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = ad.title
            setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.actionLink)))
            }
            imageView = this
        }
    }

    override fun loadAd(): Unit? = imageView?.let { view ->
        view.load(ads.first().image) { listener(onSuccess = { _, _ -> onLoaded(true) }) }
        Unit
    }
}
