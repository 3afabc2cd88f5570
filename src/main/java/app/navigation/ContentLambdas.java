package app.navigation;

public abstract class ContentLambdas {
    /**
     * Wraps secondaryInstance, which emits no content, as one shared value.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(1053302977, BackButtonContent.secondaryInstance, false);
}
