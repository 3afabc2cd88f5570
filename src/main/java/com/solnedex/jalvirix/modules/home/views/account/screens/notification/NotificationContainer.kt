/*
 * Shows the notification screen as a pull-to-refresh list. NotificationContainer asks the view
 * model's repository to refresh once when it enters composition. It then passes the current
 * notifications and the repository's loading flag into the stateless NotificationList, together
 * with click, back and refresh callbacks. Tapping an item launches a coroutine that calls select
 * on the repository and then navigates back.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.shared.models.Notification
import kotlinx.coroutines.launch
import scaffold.Screen

@Composable
fun NotificationContainer(
    navController: NavController,
    notificationViewModel: NotificationViewModel
) {
    val scope = rememberCoroutineScope()
    // The Unit key runs this effect only once while the container stays in composition, so
    // recomposing does not start a new refresh.
    LaunchedEffect(Unit) {
        scope.launch {
            notificationViewModel.notificationRepository.refresh()
        }
    }
    NotificationList(
        items = notificationViewModel.notifications.value,
        refreshing = notificationViewModel.notificationRepository.loading.value,
        onItemClick = {
            scope.launch {
                // Both calls run in the same coroutine, so navigation happens only after select
                // has returned.
                notificationViewModel.notificationRepository.select(it)
                navController.navigateBack()
            }
        },
        onBack = { navController.navigateBack() },
        onRefresh = remember(scope, notificationViewModel) { NotificationAction(0, scope, notificationViewModel) as () -> Unit },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationList(
    items: List<Notification>,
    refreshing: Boolean,
    onItemClick: (Notification) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    // The state shows its indicator while refreshing is true and calls onRefresh when the user
    // pulls far enough.
    val state = rememberPullRefreshState(refreshing, onRefresh = onRefresh)
    Screen(
        title = "Notificaciones",
        onBack = onBack,
        content = {
            Box(modifier = Modifier.pullRefresh(state)) {
                // The inner Box applies the clickable to each item, so NotificationItem does not
                // need a click parameter.
                LazyColumn(modifier = Modifier.fillMaxSize().padding(4.dp)) {
                    items(items) { notification ->
                        Box(modifier = Modifier.clickable { onItemClick(notification) }) {
                            NotificationItem(notification)
                        }
                    }
                }
                // The indicator is placed after the list inside the same Box, so it draws on top
                // of the items, pinned to the top center.
                PullRefreshIndicator(refreshing, state, modifier = Modifier.align(Alignment.TopCenter))
            }
        }
    )
}
