/*
 * Finishes the given activity when a dialog is dismissed.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;
    public final int mode;

    public FinishOnDismissListener(final Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 requires a BaseActivity, because the cast throws ClassCastException otherwise. Every
     * other mode finishes any Activity directly.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            default: {
                activity.finish();
                break;
            }
            case 0: {
                ((BaseActivity)activity).finish();
                break;
            }
        }
    }
}
