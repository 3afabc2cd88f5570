/*
 * Runs one of several small composable bodies, picked by the variant number, against a single
 * captured value that is cast to the type that body needs. Branches that draw UI return Unit,
 * while variants 1 to 3 only read a label or title and return it as text. Each instance is fixed
 * to one branch, so a caller must pair each variant with a captured value of the matching type, or
 * the cast fails with a ClassCastException.
 */
package app.compose

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.alarm.AlarmScreen
import app.common.rememberCategoriesState
import app.data.Repository
import app.explorer.ExplorerViewModel
import app.maps.rememberMapState
import app.menu.MenuItem
import app.observers.collectExplorerState
import app.widgets.rememberDialogState
import coil.compose.AsyncImage
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.JalviRixApp
import com.solnedex.jalvirix.core.controllers.SessionController
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.tools.TabOption
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.HomeScreen
import com.solnedex.jalvirix.modules.home.alarm.AlarmActivity
import com.solnedex.jalvirix.modules.home.managers.place.Site

// Several small composable bodies sharing one class; variant selects which one runs on captured.
class SwitchableLambda(
  val captured: Any?,
  val variant: Int,
) {

  @Composable
  operator fun invoke(): Any? {
    // The when is an expression, so each UI branch ends with Unit to give invoke a value; callers
    // get Any? and must know which variant they built.
    return when (variant) {
      0 -> {
        AsyncImage((captured as Route).road.line.photo, "Walking")
        Unit
      }
      1 -> (captured as MenuItem).label
      2 -> {
        // The label is nullable, and toString on a null CharSequence gives the text "null" instead
        // of throwing.
        val label: CharSequence? = (captured as TextClassification).label
        label.toString()
      }
      3 -> (captured as RemoteAction).title.toString()
      4 -> throw NullPointerException()
      5 -> {
        Text((captured as TabOption).title)
        Unit
      }
      6 -> {
        val activity = captured as HomeActivity
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember keeps one ExplorerViewModel across recompositions; the SessionController below
        // shares it and finishes the activity when its callback fires.
        val viewModel = remember { ExplorerViewModel(Repository(activity.application)) }
        val explorerState = collectExplorerState(viewModel)
        val categoriesState = rememberCategoriesState(activity.categoriesViewModel)
        val dialogState = rememberDialogState()
        val mapState = rememberMapState(Site.DEFAULT)
        val controller = remember {
          SessionController(activity.authManager, viewModel) { activity.finish() }
        }
        // HomeScreen runs inside JalviRixApp, which gets the activity's preferences manager and
        // location tracker.
        JalviRixApp(
          preferencesManager = activity.preferencesManager,
          locationTracker = activity.locationTracker
        ) {
          HomeScreen(
            viewModel, activity, scope, controller, explorerState,
            activity, context, dialogState, categoriesState, mapState
          )
        }
        Unit
      }
      7 -> {
        val activity = captured as AlarmActivity
        AlarmScreen { activity.finish() }
        Unit
      }
      8 -> {
        // zIndex 1 draws this marker above markers left at the default of 0.
        Marker(state = captured as MarkerState, zIndex = 1.0f)
        Unit
      }
      else -> {
        // Every variant number not matched above lands here; the cast cannot check the Boolean
        // type argument.
        @Suppress("UNCHECKED_CAST")
        val state = captured as MutableState<Boolean>
        // Setting the shared state to false recomposes whatever reads it, which can then hide the
        // content it gates.
        IconButton(onClick = { state.value = false }) {
          Icon(Icons.Filled.Close, contentDescription = null)
        }
        Unit
      }
    }
  }
}
