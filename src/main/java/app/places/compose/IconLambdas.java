/*
 * Holds six composable lambdas built once when the class loads. Each wraps one of the shared
 * IconContent or LabelContent instances under its own fixed integer key with tracking off, so
 * callers get the same lambda object every time instead of a new one.
 */
package app.places.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1433339928, false, IconContent.backIcon);
    public static final ComposableLambda dotsIconLambda = ComposableLambdaKt.composableLambdaInstance(374355130, false, IconContent.dotsIcon);
    public static final ComposableLambda editLabelLambda = ComposableLambdaKt.composableLambdaInstance(1913154894, false, LabelContent.editLabel);
    public static final ComposableLambda deleteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1309090875, false, LabelContent.deleteLabel);
    public static final ComposableLambda newPlaceLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1120148602, false, LabelContent.newPlaceLabel);
    public static final ComposableLambda deletePlacesLabelLambda = ComposableLambdaKt.composableLambdaInstance(-931206329, false, LabelContent.deletePlacesLabel);
}
