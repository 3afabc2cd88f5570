/*
 * Ad listener used when the shown ad is dismissed or fails to show. In both cases it clears
 * adLoader's current ad, asks AdLoader.loadAd for another ad with the loader's stored config, and
 * then runs onComplete.
 */
package app.dialog;

import app.ads.AdListener;

import com.google.android.gms.cloudmessaging.k_2;
import com.solnedex.jalvirix.core.models.AdConfig;

import kotlin.jvm.functions.Function0;

public final class AdCallback extends AdListener
{    
    public final Function0 onComplete;
    public final AdLoader adLoader;

    public AdCallback(AdLoader adLoader, Function0 onComplete)
    {
        super();

        this.onComplete = onComplete;
        this.adLoader = adLoader;
    }

    @Override
    public final void onAdDismissed()
    {
        this.adLoader.currentAd = null;
        AdLoader.loadAd(this.adLoader, (AdConfig)this.adLoader.adConfig, null, 6);
        // onComplete runs only after currentAd has been cleared and loadAd has returned.
        this.onComplete.invoke();
    }

    @Override
    public final void onAdFailedToShow(k_2 arg0)
    {
        // A failed show clears the ad, starts loading the next one and runs onComplete.
        this.adLoader.currentAd = null;
        AdLoader.loadAd(this.adLoader, (AdConfig)this.adLoader.adConfig, null, 6);
        this.onComplete.invoke();
    }
}
