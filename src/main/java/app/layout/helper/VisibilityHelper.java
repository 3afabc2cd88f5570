/*
 * A constraint-layout helper that pushes its own visibility and elevation onto the views it
 * references. init records which of the two features the XML asked for. onAttachedToWindow then
 * copies the helper's visibility to each referenced view and adds its elevation to that view's
 * translation Z. Later setVisibility and setElevation calls rerun the base class's
 * applyLayoutFeatures on the parent, and subclasses supply updateConstraints for a virtual layout.
 */
package app.layout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityHelper extends ConstraintHelper
{
    public boolean applyVisibility;
    public boolean applyElevation;

    public VisibilityHelper(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout)
    {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attrs)
    {
        super.init(attrs);
        // Without attributes both flags stay false, so attaching does nothing extra.
        if (attrs != null)
        {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, LayoutStyleables.VISIBILITY_ATTRIBUTES);
            for (int i = 0, length = typedArray.getIndexCount(); i < length; ++i)
            {
                final int index = typedArray.getIndex(i);
                // Only the presence of these attributes matters, and their values are never read.
                if (index == 6)
                {
                    applyVisibility = true;
                }
                else if (index == 22)
                {
                    applyElevation = true;
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // This whole step is skipped when neither flag was set or when the parent is not a
        // ConstraintLayout.
        if (applyVisibility || applyElevation)
        {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout)
            {
                ConstraintLayout parentLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mCount and mIds hold the number and ids of the referenced views
                for (int i = 0; i < mCount; ++i)
                {
                    int id = mIds[i];
                    View view = parentLayout.getViewById(id);
                    // Any id that no longer resolves to a child of the parent is skipped.
                    if (view != null)
                    {
                        if (applyVisibility)
                        {
                            view.setVisibility(visibility);
                        }

                        // The elevation is added to the view's existing translation Z instead of
                        // replacing it, so a helper at elevation 4 lifts a view already at 2 to 6.
                        // Zero or negative elevation adds nothing.
                        if (applyElevation && elevation > 0.0f)
                        {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation)
    {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Before the helper is attached it has no parent, so only the helper's own value changes.
        if (parent != null && parent instanceof ConstraintLayout)
        {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout)
        {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    public abstract void updateConstraints(VirtualLayout solver, int layoutDirectionInt, int rtl);
}
