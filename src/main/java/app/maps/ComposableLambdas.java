package app.maps;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What a map or Street View container keeps for creating its view later: the container itself,
 * the context and the options the view is created with.
 */
public final class ComposableLambdas {
    public final ViewGroup container;
    public final Context context;
    public final Object options;

    public ComposableLambdas(ViewGroup container, Context context, Object options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }
}
