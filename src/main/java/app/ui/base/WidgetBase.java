/*
 * Abstract ad listener with no added members; subclasses override callbacks.
 */
package app.ui.base;

import com.google.android.gms.ads.AdListener;

public abstract class WidgetBase extends AdListener
{
}
