package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterContentLambda implements Function2 {
    public final RegisterActivity activity;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the icon lambdas: low two bits equal to 2 plus composer.i() true means
        // only composer.E() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.E();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.M(60336687);
            RegisterActivity registerActivity = this.activity;
            boolean changed = composer.L(registerActivity);
            Object effect = composer.x();
            // The effect is rebuilt only when composer.L reports a different activity or the slot
            // still holds j_2.a. Otherwise the stored instance is reused.
            if (changed || effect == androidx.compose.runtime.j_2.a) {
                effect = new RegisterActivity$onCreate$1$1$1(registerActivity, null);
                composer.q(effect);
            }
            composer.G();
            // The key is Unit, which is the same on every pass, so only a change of the effect
            // object itself differs between passes.
            E_2.e(composer, unit, (Function2) effect);
            AppComposablesKt.ProvideAppDependencies(null, null, null, null, androidx.compose.runtime.internal.b_2.f(683262691, new RegisterFormContent(registerActivity), composer), composer, 24576, 15);
        }
        return Unit.INSTANCE;
    }

   public RegisterContentLambda(RegisterActivity activity) {
        this.activity = activity;
    }
}
