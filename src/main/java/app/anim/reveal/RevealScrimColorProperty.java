/*
 * Adapts a circular-reveal widget's scrim color to the Property interface, so an animator can read
 * and write the color through the shared SCRIM_COLOR_PROPERTY instance.
 */
package app.anim.reveal;

import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealScrimColorProperty extends Property<CircularRevealWidget, Integer>
{
    public RevealScrimColorProperty(Class<Integer> cls, String str)
    {
        super(cls, str);
    }

    /**
     * This is the single shared instance, and its name is the one the animation framework reports
     * for this property.
     */
    public static final RevealScrimColorProperty SCRIM_COLOR_PROPERTY = new RevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override
    public final Integer get(CircularRevealWidget circularRevealWidget)
    {
        return circularRevealWidget.getCircularRevealScrimColor();
    }

    @Override
    public final void set(CircularRevealWidget circularRevealWidget, Integer num)
    {
        // the value itself is only checked for null
        num.getClass();
        circularRevealWidget.setCircularRevealScrimColor(num);
    }
}
