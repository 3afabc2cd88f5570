package app.places.compose;

import androidx.compose.runtime.internal.a_2;

/**
 * Each wrapper is created once at class load and reused. It pairs its own constant number with an
 * IconContent or LabelContent instance.
 */
public abstract class IconLambdas {
    public static final a_2 backIconLambda = new a_2(1433339928, IconContent.backIcon, false);
    public static final a_2 dotsIconLambda = new a_2(374355130, IconContent.dotsIcon, false);
    public static final a_2 editLabelLambda = new a_2(1913154894, LabelContent.editLabel, false);
    public static final a_2 deleteLabelLambda = new a_2(-1309090875, LabelContent.deleteLabel, false);
    public static final a_2 newPlaceLabelLambda = new a_2(-1120148602, LabelContent.newPlaceLabel, false);
    public static final a_2 deletePlacesLabelLambda = new a_2(-931206329, LabelContent.deletePlacesLabel, false);
}
