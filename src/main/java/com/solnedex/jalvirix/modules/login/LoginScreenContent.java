/*
 * Provides two Compose bodies chosen by kind: kind 0 builds the whole login screen for a
 * LoginActivity, and any other kind draws a text button. The activity field therefore holds a
 * LoginActivity for kind 0 and a Function0 otherwise. The screen body remembers a coroutine block
 * keyed on the activity and launches it through LaunchedEffect. It then paints a colored full-size
 * background and places LoginContentLambda inside ProvideAppDependencies.
 */
package com.solnedex.jalvirix.modules.login;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
                // The replace group brackets the remembered slot, so the stored block lines up
                // with this call site across recompositions.
                composerArg1.startReplaceGroup(-1155788359);
                boolean changed = composerArg1.changedInstance(activity);
                Object remembered = composerArg1.rememberedValue();
                // A new block is created on the first composition, while the slot is still empty,
                // or when a different activity instance arrives. Otherwise the stored block is
                // reused.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    Function2 pair = (scope, continuation) -> LoginActivityCoroutine1Kt.markSent(activity, (kotlin.coroutines.Continuation) continuation);
                    composerArg1.updateRememberedValue(pair);
                    remembered = pair;
                }
                composerArg1.endReplaceGroup();
                // Keyed on Unit, which never changes, so markSent starts once when this content
                // enters composition and later recompositions do not restart it.
                EffectsKt.LaunchedEffect(unit, (Function2) remembered, composerArg1, 6);
                // The color comes from a resource id and is drawn with a rectangle shape before
                // fillMaxSize is chained.
                long primary = ColorResources_androidKt.colorResource(2131034227, composerArg1, 0);
                Shape defaultShape = RectangleShapeKt.getRectangleShape();
                // The column content is remembered under its own key and passes 0 as changed flags
                // to LoginContentLambda.
                AppComposablesKt.ProvideAppDependencies(
                        app.compose.ComposeJava.background(Modifier.Companion, primary, defaultShape).then(SizeKt.fillMaxSize(Modifier.Companion, 1f)),
                        null, null, null,
                        (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1727222827, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, flags) -> { new LoginContentLambda(activity).invoke(scope, c, 0); return Unit.INSTANCE; }, composerArg1, 54), composerArg1, 24576, 14);
                return Unit.INSTANCE;
            default:
                Composer composerArg2 = (Composer) composerArg;
                if (((((Number) param2).intValue() & 3) == 2) && composerArg2.getSkipping()) {
                    composerArg2.skipToGroupEnd();
                } else {
                    // The stored object becomes the onClick callback and the shared cancel lambda
                    // the label. The remaining null arguments are resolved by TextButton from its
                    // defaults mask.
                    androidx.compose.material.ButtonKt.TextButton((Function0) this.activity, null, false, null, null, null, null, null, null, (Function3) LoginScreenLambdas.cancelButtonLambda, composerArg2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
