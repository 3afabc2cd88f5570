/*
 * Draws one of the leading icons for login text fields, chosen by kind. Kinds 0 and 1 both draw
 * the same image resource labelled Email, and 2 or any other value draws another resource labelled
 * Lock. Each of the three shared instances is wrapped elsewhere in a composable lambda. Every
 * branch first checks whether Compose allows it to skip.
 */
package com.solnedex.jalvirix.modules.login;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginIconContent implements Function2 {
    public static final LoginIconContent emailIcon = new LoginIconContent(0);
    public static final LoginIconContent emailIconAlt = new LoginIconContent(1);
    public static final LoginIconContent lockIcon = new LoginIconContent(2);
    public final int kind;

    public LoginIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composerArg = (Composer) composer;
                // Low two bits equal to 2 mean the icon may be skipped when the composer is
                // skipping. A changed value of 2 skips in that case, while 3 always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composerArg.getSkipping()) {
                    composerArg.skipToGroupEnd();
                } else {
                    // The painter is loaded through painterResource with the composer, then passed
                    // with its content description to ComposeJava.icon.
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165404, composerArg, 0), "Email", composerArg, 48);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerArg = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composerArg.getSkipping()) {
                    composerArg.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165404, composerArg, 0), "Email", composerArg, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerArg = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composerArg.getSkipping()) {
                    composerArg.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165519, composerArg, 0), "Lock", composerArg, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
