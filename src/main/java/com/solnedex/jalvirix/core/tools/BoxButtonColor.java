/*
 * Holds a box button's three packed color values (content, background and border) as one immutable
 * value. equals, hashCode and toString each visit the fields in the same order: content, then
 * background, then border. Each color goes through the graphics helper rather than being used as a
 * raw long, so two instances whose colors the helper treats as equal compare equal.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.material.W_2;

import kotlin.ULong;

public final class BoxButtonColor {

    public final long contentColor;
    public final long backgroundColor;
    public final long borderColor;

    public BoxButtonColor(long contentColor, long backgroundColor, long borderColor) {
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }

    @Override
    public final int hashCode() {
        int _floatBits = androidx.compose.ui.graphics.s_2.m;
        // The content color's hash is scaled by 31 before the background and border colors are
        // mixed in, following the field order used in equals.
        int result = ULong.a(contentColor) * 31;
        result = androidx.privacysandbox.ads.adservices.java.internal.a_2.m(result, 31, backgroundColor);
        _floatBits = ULong.a(borderColor);
        return _floatBits + result;
    }

    @Override
    public final String toString() {
        String contentString = androidx.compose.ui.graphics.s_2.i(contentColor);
        String backgroundString = androidx.compose.ui.graphics.s_2.i(backgroundColor);
        String borderString = androidx.compose.ui.graphics.s_2.i(borderColor);
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.w(W_2.K("BoxButtonColor(contentColor=", contentString, ", backgroundColor=", backgroundString, ", borderColor="), borderString, ")");
    }

    @Override
    public final boolean equals(Object obj) { BoxButtonColor other; if (this == obj) {
            return true;
        }

        if (!(obj instanceof BoxButtonColor)) {
            return false;
        }

        other = (BoxButtonColor) obj;

        if (!androidx.compose.ui.graphics.s_2.c(this.contentColor, other.contentColor)) {
            return false;
        }

        if (!androidx.compose.ui.graphics.s_2.c(this.backgroundColor, other.backgroundColor)) {
            return false;
        }

        if (!androidx.compose.ui.graphics.s_2.c(this.borderColor, other.borderColor)) {
            return false;
        }

        return true;
    }
}
