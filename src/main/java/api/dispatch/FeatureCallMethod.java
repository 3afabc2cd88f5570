/*
 * Abstract zac subclass that passes type to its parent and leaves two zabk-taking methods for
 * subclasses.
 */
package api.dispatch;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zac;

public abstract class FeatureCallMethod extends zac {
    public FeatureCallMethod(int type) {
        super(type);
    }

    public abstract boolean zab(zabk onMarkerDragWrapper);

    public abstract Feature[] zaa(zabk onMarkerDragWrapper);
}
