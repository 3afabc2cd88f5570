package com.solnedex.jalvirix.modules.login;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.ui.graphics.H_2;
import androidx.compose.ui.graphics.x_2;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.ColorTint;

/**
 * For kind 0, activity holds the LoginActivity and the whole screen is drawn. For other kinds it
 * holds a Function0 used as the cancel button's click handler.
 */
public final class LoginScreenContent implements Function2 {

    public final int kind;
    public final Object activity;

    public LoginScreenContent(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        switch (kind) {
            case 0:
                Composer composerArg1 = (Composer) composerArg;
                int intValue = ((Number) param2).intValue();
                LoginActivity activity = (LoginActivity) this.activity;
                if (((intValue & 3) == 2) && composerArg1.getSkipping()) {
                    composerArg1.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Unit unit = Unit.INSTANCE;
                // The effect block is remembered between recompositions. It is rebuilt only when
                // the composer reports that activity changed or the stored value is the j_2.a
                // marker.
                composerArg1.M(-1155788359);
                boolean changed = composerArg1.L(activity);
                Object remembered = composerArg1.rememberedValue();
                if (changed || remembered == androidx.compose.runtime.j_2.a) {
                    LoginActivity$onCreate$1$1$1 pair = new LoginActivity$onCreate$1$1$1(activity, null);
                    composerArg1.q(pair);
                    remembered = pair;
                }
                composerArg1.G();
                // Unit is passed as the key, so it does not change when activity does; the rebuilt
                // block above carries the new activity.
                E_2.e(composerArg1, unit, (Function2) remembered);
                long primary = ColorTint.colorResource(composerArg1, 2131034227);
                H_2 defaultShape = x_2.a;
                // The app content fills the screen on the resource color, and the screen body is
                // wrapped under key 1727222827 together with the activity.
                AppComposablesKt.ProvideAppDependencies(
                        androidx.compose.foundation.h_2.d(androidx.compose.ui.l_2.a, primary, defaultShape).M0(c0_2.c),
                        null, null, null,
                        androidx.compose.runtime.internal.b_2.f(1727222827, new LoginContentLambda(activity), composerArg1), composerArg1, 24576, 14);
                return Unit.INSTANCE;
            default:
                Composer composerArg2 = (Composer) composerArg;
                if (((((Number) param2).intValue() & 3) == 2) && composerArg2.getSkipping()) {
                    composerArg2.skipToGroupEnd();
                } else {
                    // Uses the cancel button wrapper from LoginScreenLambdas as the button's
                    // content.
                    androidx.compose.material.e_2.r((Function0) this.activity, null, false, null, null, LoginScreenLambdas.cancelButtonLambda, composerArg2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
