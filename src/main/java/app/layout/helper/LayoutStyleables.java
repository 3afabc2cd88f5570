package app.layout.helper;

/**
 * Styleable attribute sets read by the layout helpers.
 */
public final class LayoutStyleables {
    /** visibility, alpha, constraint tag, motion progress, visibility mode (in index order). */
    public static final int[] VIEW_ATTRIBUTES = androidx.constraintlayout.widget.R.styleable.PropertySet;

    /** The layout attributes of a ConstraintLayout child; 6 is visibility, 22 elevation. */
    public static final int[] VISIBILITY_ATTRIBUTES = androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout;

    private LayoutStyleables() {
    }
}
