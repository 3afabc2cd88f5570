package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.compose.foundation.draganddrop.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.K0_2
import androidx.compose.material.f2_2
import androidx.compose.runtime.Composer
import com.solnedex.jalvirix.R
import resources.ColorTint

/**
 * Content of the post actions' buttons and of the publish button, chosen by [index].
 */
class PostActionContent(val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Indices 0 to 2 pick an icon; every other index, 3 included, draws the publish label.
        when (index) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.i()) {
                    composer.E()
                } else {
                    K0_2.a(a_2.E(R.drawable.ic_thumb_up, composer, 0), "Like", null, 0L, composer, 48, 12)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.i()) {
                    composer.E()
                } else {
                    K0_2.a(a_2.E(R.drawable.ic_location, composer, 0), "Marker", null, 0L, composer, 48, 12)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.i()) {
                    composer.E()
                } else {
                    // Only the Facebook icon gets a tint, read from colorFacebook; the other icons
                    // pass 0L.
                    K0_2.a(a_2.E(R.drawable.ic_facebook, composer, 0), "Facebook", null, ColorTint.colorResource(composer, R.color.colorFacebook), composer, 48, 4)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.i()) {
                    composer.E()
                } else {
                    f2_2.b("PUBLICAR", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
        }
    }

    /**
     * Shared instances, so every use of a button reuses one content object.
     */
    companion object {
        val likeButton = PostActionContent(0)
        val markerButton = PostActionContent(1)
        val facebookButton = PostActionContent(2)
        val publishButton = PostActionContent(3)
    }
}
