package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.RightButtonOption

/**
 * A full screen of the account area: the top bar with the title and the back button, then the
 * content in a column that takes the given modifier (scrolling, padding).
 */
@Composable
fun Screen(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = ToolbarScreen(title, modifier, onBack, emptyList(), null, null, content)

/**
 * Like Screen, with option icons on the right of the top bar; a floating action and a bottom bar
 * are drawn over the content when given.
 */
@Composable
fun ToolbarScreen(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    options: List<RightButtonOption>,
    floatingAction: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(Modifier.fillMaxSize().background(Color.White)) {
        Column(Modifier.fillMaxSize()) {
            OptionsSection.renderOptions(title, onBack = onBack, options = options)
            Column(Modifier.fillMaxWidth().weight(1f).then(modifier), content = content)
            bottomBar?.invoke()
        }
        if (floatingAction != null) {
            Box(Modifier.align(Alignment.BottomEnd)) { floatingAction() }
        }
    }
}
