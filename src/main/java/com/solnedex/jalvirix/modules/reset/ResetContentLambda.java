package com.solnedex.jalvirix.modules.reset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetContentLambda implements Function2 {
    public final ResetActivity activity;
    public final String email;
    public final String code;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.E();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.M(1859130765);
            ResetActivity resetActivity = this.activity;
            boolean changed = composer.L(resetActivity);
            Object effect = composer.x();
            // Only the activity is checked here. A change to email or code alone keeps the stored
            // effect.
            if (changed || effect == androidx.compose.runtime.j_2.a) {
                effect = new ResetActivity$onCreate$1$1$1(resetActivity, null);
                composer.q(effect);
            }
            composer.G();
            E_2.e(composer, unit, (Function2) effect);
            // email and code reach only ResetFormContent, which is built again on every pass
            // through this branch.
            AppComposablesKt.ProvideAppDependencies(null, null, null, null, androidx.compose.runtime.internal.b_2.f(962755013, new ResetFormContent(resetActivity, email, code), composer), composer, 24576, 15);
        }
        return Unit.INSTANCE;
    }

   public ResetContentLambda(ResetActivity activity, String str, String str2) {
        this.activity = activity;
        this.email = str;
        this.code = str2;
    }
}
