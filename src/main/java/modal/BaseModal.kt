package modal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.RightButtonOption

/**
 * A full-screen modal: the top bar with its title, the back button and the right-side buttons,
 * then the content. Back, from the bar or the system, calls onDismiss.
 */
@Composable
fun BaseModal(
    title: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    rightButtons: List<RightButtonOption> = emptyList(),
    content: @Composable ColumnScope.() -> Unit
) {
    BackHandler(onBack = onDismiss)
    Surface(Modifier.fillMaxSize()) {
        Column(modifier) {
            OptionsSection.renderOptions(title, false, onDismiss, rightButtons)
            content()
        }
    }
}
