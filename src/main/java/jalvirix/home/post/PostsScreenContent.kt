/*
 * Renders the post feed area inside a column, choosing by the current user's guest flag. Guests
 * get a centered message with a register button wired to the auth state's login handler. Other
 * users get a pull-to-refresh list that fills the remaining height. That list reads its items and
 * refresh flag from PostData, sends refresh, paging and post opening to the feed controller, and
 * hands the detail state to each card.
 */
package jalvirix.home.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.PullRefreshLazyList
import com.solnedex.jalvirix.modules.home.views.post.components.PostCard
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

@Composable
fun ColumnScope.PostsScreenContent(
    authManager: AuthState,
    postData: PostData,
    listState: LazyListState,
    postState: PostFeedController,
    postActions: PostDetailState
) {
    // The branch is picked from the user value read at composition time.
    if (authManager.user.value.isGuest) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Sé usuario de JalviRix y podrás ver las novedades.",
                modifier = Modifier.padding(20.dp),
                textAlign = TextAlign.Center
            )
            Button(onClick = authManager::onLogin) {
                RegisterButtonContent()
            }
        }
    } else {
        // Modifier.weight is reachable because this is a ColumnScope extension, letting the list
        // take the column's leftover height.
        PullRefreshLazyList(
            modifier = Modifier.weight(1f),
            state = listState,
            refreshing = postData.refreshing,
            items = postData.items,
            onRefresh = postState::refresh,
            itemKey = { post -> (post as Post).id }
        ) { post ->
            // More posts load once an item within five of the end is shown.
            val index = postData.items.indexOf(post)
            // With 20 items, indices 15 to 19 qualify; with fewer than five items the threshold is
            // negative, so every shown item calls loadMore. Keying the effect on index reruns it
            // when the row re-enters composition.
            LaunchedEffect(index) { if (index >= postData.items.size - 5) postState.loadMore() }
            // Tapping a card passes that same post to the controller's open.
            PostCard(post as Post, postActions) { postState.open(post) }
        }
    }
}
