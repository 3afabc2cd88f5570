/*
 * Builds one post card as a composable function. An outer column holds the header and content,
 * then an inner column with an optional image box, then the action row. Each of these layout nodes
 * is opened by the same call sequence and filled through setters. The box shows the first file and
 * adds a collection icon when there are more. Its click action, a PostFileAction, is kept in the
 * composer and reused unless the checks call for a new one.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material.K0_2
import androidx.compose.runtime.Composer
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.File
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState

/**
 * Post card body: header, content, the first attached image and the actions.
 */
class PostMediaContent(
    val post: Post,
    val postState: PostDetailState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, changed and 3 is 2, so composer.i() decides whether only composer.E()
        // runs. With changed = 0 or 3 the card is always built.
        if ((changed and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            val spacing = 4f
            val baseModifier = androidx.compose.ui.l_2.a
            // Only the outer column gets the 4f modifier; the inner column and the box use
            // baseModifier as is.
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(baseModifier, spacing)
            val verticalArrangement = androidx.compose.foundation.layout.j_2.c
            val horizontalAlignment = androidx.compose.ui.c_2.m
            val columnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val compositeKey = composer.l()
            // For a 64-bit key such as 0x100000002, the upper half 1 xor the lower half 2 gives
            // the Int hash 3.
            val compositeHash = (compositeKey xor (compositeKey ushr 32)).toInt()
            val localMap = composer.n()
            val materializedModifier = androidx.compose.ui.j_2.c(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g.b
            // A null from composer.j() calls b_2.j() and ends with a NullPointerException. The
            // inner column and the box repeat this check.
            if (composer.j() == null) {
                androidx.compose.runtime.b_2.j()
                throw NullPointerException()
            }
            composer.C()
            // composer.f() picks between D(nodeFactory) and o(). A true result also forces the
            // hash setter below.
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            val setPolicy = androidx.compose.ui.node.g.g
            // Policy, local map, composite hash and modifier go through the g setters in this
            // order for each of the three nodes.
            androidx.compose.runtime.b_2.n(composer, columnPolicy, setPolicy)
            val setLocalMap = androidx.compose.ui.node.g.f
            androidx.compose.runtime.b_2.n(composer, localMap, setLocalMap)
            val setCompositeHash = androidx.compose.ui.node.g.j
            if (composer.f() || composer.x() != compositeHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.C(compositeHash, composer, compositeHash, setCompositeHash)
            }
            val setModifier = androidx.compose.ui.node.g.d
            androidx.compose.runtime.b_2.n(composer, materializedModifier, setModifier)
            // Header and content sit in the outer column, above the inner column.
            PostComponents.PostHeader(post, composer, 0)
            PostComponents.PostContent(post, false, composer, 48)
            val innerColumnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKey = composer.l()
            val innerHash = (innerKey xor (innerKey ushr 32)).toInt()
            val innerLocalMap = composer.n()
            val innerModifier = androidx.compose.ui.j_2.c(composer, baseModifier)
            if (composer.j() == null) {
                androidx.compose.runtime.b_2.j()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.o()
            }
            androidx.compose.runtime.b_2.n(composer, innerColumnPolicy, setPolicy)
            androidx.compose.runtime.b_2.n(composer, innerLocalMap, setLocalMap)
            if (composer.f() || composer.x() != innerHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.C(innerHash, composer, innerHash, setCompositeHash)
            }
            androidx.compose.runtime.b_2.n(composer, innerModifier, setModifier)
            // Each M call here is matched by a later G call, and each of the three openings by one
            // r call. The box is matched first, then the inner column, then the outer column after
            // PostActions.
            composer.M(-900133674)
            // Only post.files[0] is drawn. An empty list leaves the inner column without children.
            val empty = post.files.isEmpty()
            val detailState = postState
            if (!empty) {
                val file: File = post.files[0]
                val boxPolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.c_2.a, false)
                val boxKey = composer.l()
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocalMap = composer.n()
                val boxModifier = androidx.compose.ui.j_2.c(composer, baseModifier)
                if (composer.j() == null) {
                    androidx.compose.runtime.b_2.j()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.f()) {
                    composer.D(nodeFactory)
                } else {
                    composer.o()
                }
                androidx.compose.runtime.b_2.n(composer, boxPolicy, setPolicy)
                androidx.compose.runtime.b_2.n(composer, boxLocalMap, setLocalMap)
                if (composer.f() || composer.x() != boxHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.C(boxHash, composer, boxHash, setCompositeHash)
                }
                androidx.compose.runtime.b_2.n(composer, boxModifier, setModifier)
                val url = file.url
                val name = file.name
                composer.M(-461155904)
                // The or here does not short-circuit, so both L and z run each time. A new
                // PostFileAction is stored through q when either is true or x() returned j_2.a.
                val invalid = composer.L(detailState) or composer.z(file)
                var cached = composer.x()
                if (invalid || cached == androidx.compose.runtime.j_2.a) {
                    cached = PostFileAction(1, detailState, file)
                    composer.q(cached)
                }
                val onImageClick = cached as Function0<Unit>
                composer.G()
                // The image gets the file url and name, with a modifier chain built from
                // onImageClick and 250f.
                coil.compose.b_2.a(url, name, c0_2.c(androidx.compose.foundation.u_2.b(baseModifier, null, onImageClick, 15), 250f).M0(c0_2.a), null, null, null, null, 0.0F, null, 0, composer, 0, 1016)
                composer.M(-461149566)
                // Marks posts with more than one image
                if (post.files.size > 1) {
                    // With two or more files, the ic_collection icon is added after the image in
                    // the box, at alignment c_2.i.
                    val painter = androidx.compose.foundation.draganddrop.a_2.E(R.drawable.ic_collection, composer, 0)
                    val alignment = androidx.compose.ui.c_2.i
                    K0_2.a(painter, "Multiple image", androidx.compose.foundation.layout.r_2.a.d(baseModifier, alignment), 0L, composer, 48, 8)
                }
                composer.G()
                composer.r()
            }
            composer.G()
            composer.r()
            PostComponents.PostActions(post, detailState, composer, 0)
            composer.r()
        }
    }
}
