/*
 * Click handler for an AdDialog, with the mode set by the constructor used. Mode 1 opens the ad's
 * action link through the given Activity and then closes the dialog. Mode 0 closes the dialog only
 * while the given Button is enabled.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public final class DialogButtonListener implements View.OnClickListener
{
    public final AdDialog owner;
    /**
     * Holds either a Button or an Activity, depending on mode; both implement KeyEvent.Callback,
     * so one field serves both and is cast back in onClick.
     */
    public final KeyEvent.Callback view;
    public final int mode;

    public DialogButtonListener(Button view, AdDialog owner)
    {
        this.mode = 0;
        this.view = view;
        this.owner = owner;
    }

    public DialogButtonListener(AdDialog owner, Activity view)
    {
        this.mode = 1;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View arg0)
    {
        switch(this.mode)
        {
            case 1:
                ((Activity)this.view).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.ad.getActionLink())));
                var dialog = this.owner.dialog;

                // dialog can already be null, since DialogDismissListener clears it on dismissal,
                // so dismiss is skipped then.
                if(dialog != null)
                    dialog.dismiss();
            
                break;
            case 0:
                // A click on a disabled button is ignored and leaves the dialog open.
                if(((Button)this.view).isEnabled())
                {
                    var dialog_ = this.owner.dialog;

                    if(dialog_ != null)
                        dialog_.dismiss();
                }

                break;
            default:
                break;
        }
    }
}
