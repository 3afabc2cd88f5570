/*
 * On dismissal, clears the owning AdDialog's dialog reference and then runs the callback, so
 * button handlers that check dialog for null won't dismiss a dialog already closed.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    public final AdDialog holder;
    public final Function0 callback;

    public DialogDismissListener(AdDialog holder, Function0 callback)
    {
        super();

        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface arg1)
    {
        this.holder.dialog = null;
        this.callback.invoke();
    }
}
