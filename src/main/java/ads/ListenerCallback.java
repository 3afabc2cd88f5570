/*
 * Forwards ad callback events to an optional AdListener: results are unwrapped before delivery,
 * and completion is reported together with the stored A8 payload.
 */
package ads;

import callbacks.AdListener;
import com.google.android.gms.internal.ads.A8;

public final class ListenerCallback extends AdCallbackBase {
    public final AdListener listener;
    public final A8 data;

    public ListenerCallback(AdListener listener, A8 data) {
        this.listener = listener;
        this.data = data;
    }

    @Override // ads.AdCallbackBase
    public final void onAdResult(AdResult result) {
        // Both callbacks do nothing when no listener was supplied, so null is an accepted
        // constructor argument.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onResult(result.unwrap());
        }
    }

    @Override // ads.AdCallbackBase
    public final void notifyComplete() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            A8 payload = this.data;
            // A null payload suppresses the completion call, so a listener can receive results
            // without ever seeing onComplete.
            if (payload != null) {
                adListener.onComplete(payload);
            }
        }
    }
}
