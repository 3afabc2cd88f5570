/*
 * Holds one shared instance, built once at class load, around FeedbackButtonContent.instance.
 */
package app.list;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.a_2 cachedLambda = new androidx.compose.runtime.internal.a_2(891117827, FeedbackButtonContent.instance, false);
}
