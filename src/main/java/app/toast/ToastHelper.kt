/*
 * Shows short Android toasts using the context supplied at construction.
 */
package app.toast

import android.content.Context
import android.widget.Toast

class ToastHelper(val context: Context) {
    fun showToast(text: String) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.show()
    }
}
