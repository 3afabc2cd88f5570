/*
 * Captures the arguments of one of three composable calls so it can be re-run with a new Composer:
 * variant 0 calls BoxButton, variant 1 ImagePicker and variant 2 TabPager. Each constructor fixes
 * the variant and stores its own arguments into the same three untyped slots, plus modifier,
 * enabled and the two flag words. invoke casts the slots back according to the variant. Since only
 * the constructor sets the variant, each cast matches the object that constructor stored.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import buttons.BoxButtonComposable;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSlotLambda implements Function2 {

    public final Modifier modifier;
    /**
     * Holds the click callback in variant 0, the bitmap state in variant 1 and the item list in
     * variant 2.
     */
    public final Object primaryArg;
    /**
     * Holds the button style in variant 0, the image-picked callback in variant 1 and the pager
     * state in variant 2.
     */
    public final Object secondaryArg;
    /**
     * Holds the leading icon in variant 0, the error callback in variant 1 and the tab-selected
     * callback in variant 2.
     */
    public final Function tertiaryArg;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * In variant 2 this carries useGradientText rather than an enabled flag.
     */
    public final boolean enabled;

    public final int variant;

    public MultiSlotLambda(Modifier modifier, boolean enabled, Function0 primaryArg, BoxButtonStyle secondaryArg, androidx.compose.runtime.internal.a_2 tertiaryArg, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.tertiaryArg = tertiaryArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Note the numbering: this constructor, declared second, sets variant 2, and the one after it
     * sets variant 1.
     */
    public MultiSlotLambda(Modifier modifier, List items, androidx.compose.foundation.pager.C pagerState, boolean useGradientText, Function1 onTabSelected, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.modifier = modifier;
        this.primaryArg = items;
        this.secondaryArg = pagerState;
        this.enabled = useGradientText;
        this.tertiaryArg = onTabSelected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MultiSlotLambda(Modifier modifier, MutableState bitmapState, Function1 onImagePicked, Function1 onError, boolean enabled, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.primaryArg = bitmapState;
        this.secondaryArg = onImagePicked;
        this.tertiaryArg = onError;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Function0 function0 = (Function0) primaryArg;
                BoxButtonStyle buttonStyle = (BoxButtonStyle) secondaryArg;
                androidx.compose.runtime.internal.a_2 leadingIcon = (androidx.compose.runtime.internal.a_2) tertiaryArg;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Bit 0 is set on the saved flags before they go through the runtime helper;
                // invoke's int argument is ignored.
                int resourceFlags = androidx.compose.runtime.b_2.r(this.changedFlags | 1);
                BoxButtonComposable.BoxButton(this.modifier, this.enabled, function0, buttonStyle, leadingIcon, composer, resourceFlags, this.defaultFlags);
                return Unit.a;
            }
            case 1: {
                MutableState bitmapState = (MutableState) primaryArg;
                Function1 onImagePicked = (Function1) secondaryArg;
                Function1 onError = (Function1) tertiaryArg;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int resourceFlags = androidx.compose.runtime.b_2.r(this.changedFlags | 1);
                ImagePickerKt.ImagePicker(this.modifier, bitmapState, onImagePicked, onError, this.enabled, composer, resourceFlags, this.defaultFlags);
                return Unit.a;
            }
            // Every variant other than 0 or 1 lands here, and given the constructors that can only
            // be variant 2.
            default: {
                List items = (List) primaryArg;
                androidx.compose.foundation.pager.C pagerState = (androidx.compose.foundation.pager.C) secondaryArg;
                Function1 onTabSelected = (Function1) tertiaryArg;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int resourceFlags = androidx.compose.runtime.b_2.r(this.changedFlags | 1);
                TabPagerKt.TabPager(this.modifier, items, pagerState, this.enabled, onTabSelected, composer, resourceFlags, this.defaultFlags);
                return Unit.a;
            }
        }
    }
}
