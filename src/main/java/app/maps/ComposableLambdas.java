package app.maps;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * What a map or Street View container keeps for creating its view later: the container itself,
 * the context and the options the view is created with.
 */
public final class ComposableLambdas {
    public final ViewGroup container;
    public final Context context;
    public final Object options;
    /** The view's lifecycle delegate once the remote view exists; null until then. */
    public LifecycleDelegate delegate;

    public ComposableLambdas(ViewGroup container, Context context, Object options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }
}
