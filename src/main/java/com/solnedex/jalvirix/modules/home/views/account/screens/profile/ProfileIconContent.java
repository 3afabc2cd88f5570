/*
 * Draws one of three icons through ComposeJava.icon, chosen by a variant code fixed at
 * construction. Code 0 draws the resource labelled "Email", 1 the one labelled "Account", and 2, 3
 * and any other code the one labelled "Lock". Five shared instances with codes 0 to 4 are created
 * in the static initializer and exposed as constants. ProfileIconComposables and
 * ProfileMenuComposables wrap these constants in ComposableLambda objects.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileIconContent implements Function2 {
    public static final ProfileIconContent emailIcon;
    public static final ProfileIconContent accountIcon;
    public static final ProfileIconContent lockIcon;
    /**
     * lockIconAlt (code 3) and lockIconFallback (code 4) draw the same lock icon as lockIcon, but
     * each is a separate object with its own identity.
     */
    public static final ProfileIconContent lockIconAlt;
    public static final ProfileIconContent lockIconFallback;
    // Selects which icon this instance draws.
    public final int variant;

    /**
     * Any int is accepted; values outside 0 to 3 fall into the default branch and draw the lock
     * icon.
     */
    public ProfileIconContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch casts the first argument to Composer, and the second must be a Number whose
        // low two bits decide skipping.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                // When the low two bits of the second argument equal 2 and composer.getSkipping() is true,
                // composer.skipToGroupEnd() runs instead of drawing.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each branch passes the same trailing 48 to ComposeJava.icon; only the
                    // resource value and the label string differ between branches.
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165404, composer, 0), "Email",
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165304, composer, 0), "Account",
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165519, composer, 0), "Lock",
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
            // Case 3 and the default branch repeat case 2 exactly, with the same resource and the
            // "Lock" label.
            case 3: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165519, composer, 0), "Lock",
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165519, composer, 0), "Lock",
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }

    static {
        // The instances are built in code order 0 to 4 during class initialization, so each
        // constant's variant equals its position here.
        emailIcon = new ProfileIconContent(0);
        accountIcon = new ProfileIconContent(1);
        lockIcon = new ProfileIconContent(2);
        lockIconAlt = new ProfileIconContent(3);
        lockIconFallback = new ProfileIconContent(4);
    }
}
