/*
 * Supplies the row content of four buttons as plain function objects that a Compose row can invoke
 * with its composer. Each of the four shared instances in the companion carries an index. invoke
 * picks the icon or text for that index and runs that composable through draw, unless the skip
 * check below applies.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.solnedex.jalvirix.R

/**
 * Content of the post actions' buttons and of the publish button, chosen by [index].
 */
class PostActionContent(val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Index 0 to 2 pick the like, marker and Facebook icons; 3 and any other value fall to
        // publish.
        when (index) {
            0 -> {
                // With changed = 16, changed and 0x11 is 16, so a skipping composer skips the
                // group. With changed = 17 the result is 17, and with 0 it is 0, so the content is
                // drawn. The same test guards each branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    draw(like, composer)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    draw(marker, composer)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    draw(facebook, composer)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    draw(publish, composer)
                }
            }
        }
    }

    companion object {
        @JvmField
        val likeButton = PostActionContent(0)
        @JvmField
        val markerButton = PostActionContent(1)
        @JvmField
        val facebookButton = PostActionContent(2)
        @JvmField
        val publishButton = PostActionContent(3)

        /**
         * These lambdas are created once in the companion, so every invoke reuses them.
         */
        private val like: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_thumb_up), "Like") }
        private val marker: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_location), "Marker") }
        private val facebook: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_facebook), "Facebook", tint = colorResource(R.color.colorFacebook))
        }
        private val publish: @Composable () -> Unit = { Text("PUBLICAR") }

        // A composable lambda is a (Composer, Int) function once compiled; this runs it with the given composer.
        @Suppress("UNCHECKED_CAST")
        private fun draw(content: @Composable () -> Unit, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
