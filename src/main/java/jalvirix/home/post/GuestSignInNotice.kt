/*
 * Shows a floating add button, followed by a 16 dp gap, at the top of a column when the caller
 * asks for the hint and the current user is not a guest; tapping the button calls toggleFlag on
 * the shared feed controller.
 */
package jalvirix.home.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

@Composable
fun GuestSignInNotice(
    showGuestHint: Boolean,
    authManager: AuthState,
    postState: PostFeedController
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Shown only when the hint is requested and the user is signed in; otherwise the column is
        // empty.
        if (showGuestHint && !authManager.user.value.isGuest) {
            FloatingActionButton(
                onClick = { postState.toggleFlag() },
                // app color resource id
                backgroundColor = colorResource(id = 2131034205)
            ) {
                // With a null content description, accessibility services read no label for this
                // icon-only button.
                Icon(Icons.Filled.Add, contentDescription = null)
            }

            // The spacer sits inside the condition, so the 16 dp gap disappears along with the
            // button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
