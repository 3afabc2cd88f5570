package address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import dialog.rememberRequestDialogState

/**
 * The category side of the address form, kept while the form's screen is composed: its
 * confirmations go through one request dialog, and a saved category is handed to session when
 * given.
 */
@Composable
fun rememberAddressState(session: ((Category?) -> Unit)?, categoryState: CategoryState): CategoryFormState {
    val requestDialogState = rememberRequestDialogState()
    return remember(categoryState) { CategoryFormState(requestDialogState, { session?.invoke(it) }, categoryState) }
}
