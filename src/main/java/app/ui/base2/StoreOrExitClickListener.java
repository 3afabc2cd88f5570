/*
 * Handles a dialog button click in one of three ways chosen by mode: it either opens a store page
 * or finishes the activity.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class StoreOrExitClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public StoreOrExitClickListener(final Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.mode) {
            default: {
                this.activity.finish();
                break;
            }
            // Mode 1 needs a BaseActivity, because the cast throws ClassCastException for any
            // other activity. The default branch finishes any Activity.
            case 1: {
                ((BaseActivity)this.activity).finish();
                break;
            }
            case 0: {
                final BaseActivity baseActivity = (BaseActivity)this.activity;
                // Any #BASE_URL# placeholder in the address is replaced before the address is
                // parsed into the URI that the VIEW intent opens.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(StringsKt.replace("https://play.google.com/store/apps/details?id=com.example.app", "#BASE_URL#", "https://api.app.example/v6/", false)));
                intent.addFlags(268435456);
                baseActivity.startActivity(intent);
                break;
            }
        }
    }
}
