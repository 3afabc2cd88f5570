package app.navigation;

public abstract class BackButtonLambdas {
    /**
     * Shared wrapper around primaryInstance, created once and reused on every composition.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(2082784238, BackButtonContent.primaryInstance, false);
}
