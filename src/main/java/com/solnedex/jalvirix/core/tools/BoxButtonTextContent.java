/*
 * Captures every argument of one BoxButtonText call so that call can run again later. invoke takes
 * a Composer and an int, ignores the int, and calls BoxButtonText again with the stored values and
 * that composer. The constructor's parameter order matches BoxButtonText's argument order, not the
 * order of the fields.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxButtonTextContent implements Function2 {

    public final String text;
    public final int textAlign;
    public final androidx.compose.ui.text.font.t_2 fontWeight;
    public final boolean enabled;
    public final int maxLines;
    public final long contentColor;
    public final long backgroundColor;
    public final Function0 onClick;
    public final Function2 content;
    /**
     * These are the changed-state bits of the original call; invoke sets bit 0 on them before
     * passing them back.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as BoxButtonText's last argument.
     */
    public final int defaultFlags;

    public BoxButtonTextContent(String text, long contentColor, boolean enabled, int maxLines,
            androidx.compose.ui.text.font.t_2 fontWeight, long backgroundColor,
            int textAlign, Function0 onClick, Function2 content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.textAlign = textAlign;
        this.fontWeight = fontWeight;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int resourceFlags = androidx.compose.runtime.b_2.r(changedFlags | 1);
        BoxButtonTextKt.BoxButtonText(this.text, this.contentColor, this.enabled, this.maxLines,
                this.fontWeight, this.backgroundColor, 
                this.textAlign, this.onClick, this.content, composer, resourceFlags, defaultFlags);
        return Unit.a;
    }
}
