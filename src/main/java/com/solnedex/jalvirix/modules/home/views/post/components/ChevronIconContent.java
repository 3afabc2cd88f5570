/*
 * Draws a left or right chevron as Compose content, and the kind field picks the branch. Each
 * branch builds its vector image on first use and stores it in a static field of another class, so
 * later invocations reuse that object. The composer and the changed-flag value come in as the two
 * invoke arguments. Both are used for the skip check, and the composer is also handed to K0_2.b
 * together with the image.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.L_2;
import androidx.compose.ui.graphics.vector.H_2;
import androidx.compose.ui.graphics.vector.u_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class ChevronIconContent implements Function2 {

    /**
     * Only 0 is tested in invoke, so 1 and any other value draw the right chevron.
     */
    public final int kind;
    /**
     * Shared instances. ChevronLambdas wraps these two rather than creating new ones.
     */
    public static final ChevronIconContent leftInstance =
            new ChevronIconContent(0);
    public static final ChevronIconContent rightInstance =
            new ChevronIconContent(1);

    public ChevronIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body is not emitted again when the low two bits of the changed flags equal 2
                // and the composer reports it may skip. For example, 6 & 3 is 2 and skips if
                // allowed, while 5 & 3 is 1 and always draws.
                if ((((Number) param2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The arrow icon is built once and then cached
                    androidx.compose.ui.graphics.vector.f_2 icon = androidx.compose.foundation.draganddrop.a_2.a;
                    // The cached image is read from a static field and built only by a call that
                    // finds it null, so every left chevron after that shares one object.
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.e_2 builder =
                                new androidx.compose.ui.graphics.vector.e_2(
                                        "AutoMirrored.Filled.KeyboardArrowLeft",
                                        24.0f,
                                        24.0f,
                                        24.0f,
                                        24.0f,
                                        (long) 0,
                                        0,
                                        true,
                                        96);
                        EmptyList emptyList = H_2.a;
                        L_2 fill = new L_2(androidx.compose.ui.graphics.s_2.b);
                        // Path entries go into the list in order. The list is handed to e_2.a
                        // together with the fill, and b is called only after that, so changing an
                        // entry changes the stored shape.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new androidx.compose.ui.graphics.vector.n_2(15.41f, 16.59f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.m_2(10.83f, 12.0f));
                        arrayList.add(new u_2(4.58f, -4.59f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.m_2(14.0f, 6.0f));
                        arrayList.add(new u_2(-6.0f, 6.0f));
                        arrayList.add(new u_2(6.0f, 6.0f));
                        arrayList.add(new u_2(1.41f, -1.41f));
                        arrayList.add(androidx.compose.ui.graphics.vector.j_2.c);
                        androidx.compose.ui.graphics.vector.e_2.a(builder, arrayList, fill);
                        icon = builder.b();
                        androidx.compose.foundation.draganddrop.a_2.a = icon;
                    }
                    K0_2.b(icon, "Left", null, androidx.compose.ui.graphics.s_2.h, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) param2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same caching scheme as the left branch but with its own static field, so the
                    // two images never overwrite each other.
                    androidx.compose.ui.graphics.vector.f_2 icon = org.slf4j.helpers.f_2.d;
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.e_2 builder =
                                new androidx.compose.ui.graphics.vector.e_2(
                                        "AutoMirrored.Filled.KeyboardArrowRight",
                                        24.0f,
                                        24.0f,
                                        24.0f,
                                        24.0f,
                                        (long) 0,
                                        0,
                                        true,
                                        96);
                        EmptyList emptyList = H_2.a;
                        L_2 fill = new L_2(androidx.compose.ui.graphics.s_2.b);
                        ArrayList arrayList = new ArrayList(32);
                        // These coordinates mirror the left branch around x = 12. For example,
                        // 8.59 here against 15.41 there are each 3.41 from 12, and 13.17 against
                        // 10.83 are each 1.17 from 12.
                        arrayList.add(new androidx.compose.ui.graphics.vector.n_2(8.59f, 16.59f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.m_2(13.17f, 12.0f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.m_2(8.59f, 7.41f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.m_2(10.0f, 6.0f));
                        arrayList.add(new u_2(6.0f, 6.0f));
                        arrayList.add(new u_2(-6.0f, 6.0f));
                        arrayList.add(new u_2(-1.41f, -1.41f));
                        arrayList.add(androidx.compose.ui.graphics.vector.j_2.c);
                        androidx.compose.ui.graphics.vector.e_2.a(builder, arrayList, fill);
                        icon = builder.b();
                        org.slf4j.helpers.f_2.d = icon;
                    }
                    K0_2.b(icon, "Right", null, androidx.compose.ui.graphics.s_2.h, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
