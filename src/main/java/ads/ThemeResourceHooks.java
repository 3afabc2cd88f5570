/*
 * Implements the appcompat resource-manager hook that supplies tint color lists, and builds
 * three-layer progress drawables. It also samples frame timing from a FrameMetricsAggregator into
 * per-activity snapshots. getTintList maps fixed drawable ids and ids listed in arrays to color
 * state lists, falling back to null. startTracking runs an add step through dispatch, which runs
 * the step inline or hands it off. It then stores a snapshotFrameMetrics result in a weak map
 * keyed by activity. Both frame methods do nothing unless isFrameTrackingEnabled returns true.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.appcompat.widget.Q0_2;
import androidx.appcompat.widget.ResourceManagerInternal$ResourceManagerHooks;
import androidx.core.app.FrameMetricsAggregator;

import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.util.AutoClosableReentrantLock;

import java.util.WeakHashMap;

public final class ThemeResourceHooks implements ResourceManagerInternal$ResourceManagerHooks {
    /**
     * Holds the FrameMetricsAggregator; while it is null, tracking counts as disabled and no
     * snapshot is taken.
     */
    public Object frameMetrics;
    public Object tintIdsA;
    public Object spare;
    /**
     * WeakHashMap from activity to its first frame snapshot; the weak keys let finished activities
     * be garbage collected.
     */
    public Object activityMetrics;
    public Object tintIdsB;
    public Object tintIdsC;

    /**
     * Linear scan that returns true on the first match; an empty array gives false.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int elem : ids) {
            if (elem == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the four states with the four colors by position. Index 0 comes from V0_2.b for one
     * attribute, indexes 1 and 2 from a_2.b applied to the base color and tintColor, and index 3
     * is tintColor itself. ColorStateList uses the first state spec that matches, so the order of
     * states matters.
     */
    public static ColorStateList createTintList(Context context, int tintColor) {
        int baseColor = androidx.appcompat.widget.V0_2.c(context, 2130903298);
        int[]
                offColor = new int[]{
                androidx.appcompat.widget.V0_2.b(context, 2130903295),
                androidx.core.graphics.a_2.b(baseColor, tintColor),
                androidx.core.graphics.a_2.b(baseColor, tintColor),
                tintColor
        };
        int[][] states = new int[][]{
                androidx.appcompat.widget.V0_2.b,
                androidx.appcompat.widget.V0_2.d,
                androidx.appcompat.widget.V0_2.c,
                androidx.appcompat.widget.V0_2.f_3
        };
        return new ColorStateList(states, offColor);
    }

    /**
     * Turns two source drawables into square bitmaps iconSizePx on a side and stacks them as
     * background, secondary progress and progress layers. A source that is already a
     * BitmapDrawable of exactly that size is reused instead of being redrawn.
     */
    public static LayerDrawable createProgressDrawable(
            Q0_2 drawableManager, Context context, int iconSize) {
        BitmapDrawable frameDrawable;
        BitmapDrawable frameDrawableLayered;
        int iconSizePx = context.getResources().getDimensionPixelSize(iconSize);

        Drawable progressDrawable = drawableManager.e(context, 2131165287);
        Drawable progressDrawableLayered = drawableManager.e(context, 2131165288);

        if (progressDrawable instanceof BitmapDrawable
                && progressDrawable.getIntrinsicWidth() == iconSizePx
                && progressDrawable.getIntrinsicHeight() == iconSizePx) {
            frameDrawable = (BitmapDrawable) progressDrawable;
            // The progress layer gets its own BitmapDrawable over the same bitmap, so setting its
            // tile mode leaves the background layer untouched.
            frameDrawableLayered = new BitmapDrawable(frameDrawable.getBitmap());
        } else {
            Bitmap frameDrawableBitmap =
                    Bitmap.createBitmap(iconSizePx, iconSizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frameDrawableBitmap);
            // The bounds scale the source into the square; for example, with iconSizePx 48, a 24
            // by 24 source is drawn over the whole 48 by 48 bitmap.
            progressDrawable.setBounds(0, 0, iconSizePx, iconSizePx);
            progressDrawable.draw(canvas);
            frameDrawable = new BitmapDrawable(frameDrawableBitmap);
            frameDrawableLayered = new BitmapDrawable(frameDrawableBitmap);
        }

        // Only the top layer repeats horizontally; the other two layers keep the default tile
        // mode.
        frameDrawableLayered.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable frameDrawableLayered2;
        if (progressDrawableLayered instanceof BitmapDrawable
                && progressDrawableLayered.getIntrinsicWidth() == iconSizePx
                && progressDrawableLayered.getIntrinsicHeight() == iconSizePx) {
            frameDrawableLayered2 = (BitmapDrawable) progressDrawableLayered;
        } else {
            Bitmap frameDrawableBitmap =
                    Bitmap.createBitmap(iconSizePx, iconSizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frameDrawableBitmap);
            progressDrawableLayered.setBounds(0, 0, iconSizePx, iconSizePx);
            progressDrawableLayered.draw(canvas);
            frameDrawableLayered2 = new BitmapDrawable(frameDrawableBitmap);
        }

        LayerDrawable iconDrawable =
                new LayerDrawable(new Drawable[] {frameDrawable, frameDrawableLayered2, frameDrawableLayered});
        // Layers draw in array order, bottom to top, so progress is drawn last. The ids let a
        // progress widget find each layer by role.
        iconDrawable.setId(0, android.R.id.background);
        iconDrawable.setId(1, android.R.id.secondaryProgress);
        iconDrawable.setId(2, android.R.id.progress);
        return iconDrawable;
    }

    public static void applyTint(Drawable drawable, int tintColor, PorterDuff.Mode tintMode) {
        // mutate keeps the color filter from reaching other drawables that share the same constant
        // state. A null tintMode falls back to z_2.b.
        drawable.mutate()
                .setColorFilter(
                        androidx.appcompat.widget.z_2.c(
                                tintColor,
                                tintMode != null ? tintMode : androidx.appcompat.widget.z_2.b
                        )
                );
    }

    public static void logNoAdsFallback(Context context, String adUnitName) {
        // Reports a "no_ads_fallback" event for the given flow.
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", adUnitName);
        // The app id and client come from the shared MobileAdsFactory instance, which must already
        // be set when this runs.
        MobileAdsFactory factory = MobileAdsFactory.instance;
        com.google.android.gms.ads.internal.util.client.d_2 client = factory.client;
        String appId = factory.settings.appId;
        com.google.android.gms.ads.internal.util.client.d_2.m(
                context, appId, bundle, new androidx.lifecycle.c0_2(client, 26));
    }

    /**
     * Starts frame measurements for the given {@link Activity} and stores a first snapshot of the
     * frame counts for it.
     *
     * @param activity the current {@link Activity}.
     */
    public void startTracking(Activity activity) throws Exception {
        // try-with-resources releases the lock even if dispatch or the snapshot throws.
        try (AutoCloseable ignored = ((AutoClosableReentrantLock) tintIdsC).acquire()) {
            if (isFrameTrackingEnabled()) {
                dispatch(
                        new io.sentry.android.core.b_2(this, activity, 0),
                        "FrameMetricsAggregator.add");
                final io.sentry.android.core.c_2 frameMetricsSnapshot = snapshotFrameMetrics();
                // A null snapshot leaves any earlier entry for the activity in place.
                if (frameMetricsSnapshot != null) {
                    ((WeakHashMap) activityMetrics).put(activity, frameMetricsSnapshot);
                }
            }
        }
    }

    /**
     * If available, returns the total, slow, and frozen frame counts.
     *
     * @return the frame counts or null
     */
    public io.sentry.android.core.c_2 snapshotFrameMetrics() {
        // Sums counts from the first SparseIntArray, whose keys are read as frame durations in ms
        // and whose values are read as frame counts. For example, entries 10:50, 20:5 and 800:1
        // give a total of 56, with 5 slow and 1 frozen.
        if (isFrameTrackingEnabled()) {
            final FrameMetricsAggregator frameMetricsAggregator =
                    (FrameMetricsAggregator) frameMetrics;
            if (frameMetricsAggregator != null) {
                final SparseIntArray[] arr = frameMetricsAggregator.a.i();
                int totalFrames = 0;
                int slowFrames = 0;
                int frozenFrames = 0;

                // Missing or empty metrics still produce a snapshot of zeros. Null is returned
                // only when tracking is off or there is no aggregator.
                if (arr != null && arr.length > 0 && arr[0] != null) {
                    final SparseIntArray sparseIntArray = arr[0];

                    for (int i = 0; i < sparseIntArray.size(); i++) {
                        final int frameTime = sparseIntArray.keyAt(i);
                        final int numFrames = sparseIntArray.valueAt(i);

                        totalFrames += numFrames;

                        // hard-coded values.
                        // frozen frames are > 700ms
                        if (frameTime > 700) {
                            frozenFrames += numFrames;

                            // slow frames are > 16ms
                        } else if (frameTime > 16) {
                            slowFrames += numFrames;
                        }
                    }
                }

                return new io.sentry.android.core.c_2(
                        totalFrames,
                        slowFrames,
                        frozenFrames
                );
            }
        }
        return null;
    }

    /**
     * Checks run in a fixed order and return on the first match, so an id that appears in both a
     * single-id check and an array is resolved by the earlier check. Unknown ids return null.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == 2131165244) {
            return androidx.core.content.f_2.d(context, 2131034133);
        }
        if (resId == 2131165290) {
            return androidx.core.content.f_2.d(context, 2131034136);
        }
        if (resId == 2131165289) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            final ColorStateList colorControlActivated = androidx.appcompat.widget.V0_2.d(context, 2130903349);
            // A stateful attribute list supplies its color for the first state and its default
            // color for the last. In both branches the middle state takes its color from attribute
            // 2130903297.
            if (colorControlActivated != null && colorControlActivated.isStateful()) {
                // Use the stateful color list from the attribute
                states[0] = androidx.appcompat.widget.V0_2.b;
                colors[0] = colorControlActivated.getColorForState(states[0], 0);
                states[1] = androidx.appcompat.widget.V0_2.e;
                colors[1] = androidx.appcompat.widget.V0_2.c(context, 2130903297);
                states[2] = androidx.appcompat.widget.V0_2.f_3;
                colors[2] = colorControlActivated.getDefaultColor();
            } else {
                // Otherwise build the list from the attribute's plain colors
                states[0] = androidx.appcompat.widget.V0_2.b;
                colors[0] = androidx.appcompat.widget.V0_2.b(context, 2130903349);
                states[1] = androidx.appcompat.widget.V0_2.e;
                colors[1] = androidx.appcompat.widget.V0_2.c(context, 2130903297);
                states[2] = androidx.appcompat.widget.V0_2.f_3;
                colors[2] = androidx.appcompat.widget.V0_2.c(context, 2130903349);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == 2131165232) {
            return createTintList(context, androidx.appcompat.widget.V0_2.c(context, 2130903295));
        }
        if (resId == 2131165226) {
            return createTintList(context, 0);
        }
        if (resId == 2131165231) {
            return createTintList(context, androidx.appcompat.widget.V0_2.c(context, 2130903293));
        }
        // Both ids map to the same color list.
        if (resId == 2131165285 || resId == 2131165286) {
            return androidx.core.content.f_2.d(context, 2131034135);
        }
        // The three array lookups run only after every single-id check has missed.
        if (containsId(resId, (int[]) tintIdsA)) {
            return androidx.appcompat.widget.V0_2.d(context, 2130903299);
        }
        if (containsId(resId, (int[]) tintIdsB)) {
            return androidx.core.content.f_2.d(context, 2131034132);
        }
        if (containsId(resId, (int[]) tintIdsC)) {
            return androidx.core.content.f_2.d(context, 2131034131);
        }
        if (resId == 2131165282) {
            return androidx.core.content.f_2.d(context, 2131034134);
        }
        return null;
    }

    /**
     * All three conditions must hold: an aggregator exists, frames tracking is enabled in the
     * options, and performance V2 is off.
     */
    public boolean isFrameTrackingEnabled() {
        final SentryAndroidOptions options = (SentryAndroidOptions) tintIdsA;
        return ((FrameMetricsAggregator) frameMetrics) != null
                && options.isEnableFramesTracking()
                && !options.isEnablePerformanceV2();
    }

    /**
     * The step either runs inline or is handed off to the H_2 object, depending on d_2.a.a().
     * Anything thrown during that call is caught, so frame-tracking failures never reach the
     * caller.
     */
    public void dispatch(Runnable frameMetricsCollectorRunnable, String name) {
            try {
                if (io.sentry.android.core.internal.util.d_2.a.a()) {
                    frameMetricsCollectorRunnable.run();
                } else {
                    ((io.sentry.android.core.H_2) tintIdsB)
                            .b(
                                    new io.sentry.android.core.W_2(
                                            this, 1, frameMetricsCollectorRunnable, name));
                }

            } catch (Throwable e) {
                // With a null name the failure is dropped without logging; otherwise a WARNING
                // names the failed step.
                if (name != null) {
                    ((SentryAndroidOptions) tintIdsA)
                            .getLogger()
                            .m(SentryLevel.WARNING, "Failed to execute " + name);
                }
            }

    }
}
