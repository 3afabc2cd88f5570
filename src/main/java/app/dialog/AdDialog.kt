package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.solnedex.jalvirix.findActivity
import com.solnedex.jalvirix.shared.actions.Ad
import kotlin.jvm.internal.Ref

class AdDialog(
    context: Context,
    @JvmField val ad: Ad,
) {
    /**
     * Starts null and stays null until something assigns a dialog.
     */
    @JvmField var dialog: Dialog? = null

    private val activity = context.findActivity()

    /**
     * Muestra el anuncio: imagen, título, descripción, el botón de acción (abre actionLink) y el de
     * cerrar, que se habilita tras minViewTime segundos. onDismiss corre al cerrarse el diálogo.
     */
    fun show(onDismiss: () -> Unit) {
        val activity = activity ?: return onDismiss()
        val close = Button(activity).apply {
            text = "Cerrar en ${ad.minViewTime}"
            isEnabled = false
        }
        close.setOnClickListener(DialogButtonListener(close, this))
        val action = Button(activity).apply { text = ad.actionText }
        action.setOnClickListener(DialogButtonListener(this, activity))
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(activity).apply {
                contentDescription = ad.title
                adjustViewBounds = true
                load(ad.image)
            })
            addView(TextView(activity).apply { text = ad.title })
            addView(TextView(activity).apply { text = ad.description })
            addView(action)
            addView(close)
        }
        dialog = Dialog(activity).apply {
            setContentView(content)
            // Solo el botón de cerrar lo cierra, pasado el tiempo mínimo.
            setCancelable(false)
            setOnDismissListener(DialogDismissListener(this@AdDialog, onDismiss))
            show()
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(CloseCountdown(Ref.IntRef().apply { element = ad.minViewTime }, close, handler), 1000L)
    }
}
