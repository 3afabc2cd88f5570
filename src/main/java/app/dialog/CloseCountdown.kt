/*
 * Counts shared seconds down one per handler post, showing them on the button and enabling it at
 * zero.
 */
package app.dialog

import android.os.Handler
import android.widget.Button
import kotlin.jvm.internal.Ref

/**
 * Handler runnable that counts down before enabling the close button.
 */
class CloseCountdown(
    val remainingSeconds: Ref.IntRef,
    val button: Button,
    val handler: Handler
) : Runnable {
    override fun run() {
        remainingSeconds.element = remainingSeconds.element - 1
        val secondsLeft = remainingSeconds.element
        // From 3 it shows 2, then 1, then enables; 1 or less enables on the first run.
        if (secondsLeft > 0) {
            button.text = "Cerrar en $secondsLeft"
            handler.postDelayed(this, 1000L)
            return
        }
        button.text = "Cerrar"
        button.isEnabled = true
    }
}
