package app.dialog

import android.app.Dialog
import android.content.Context
import com.solnedex.jalvirix.shared.actions.Ad

class AdDialog(
    context: Context,
    val ad: Ad,
) {
    /**
     * Starts null and stays null until something assigns a dialog.
     */
    var dialog: Dialog? = null
}
