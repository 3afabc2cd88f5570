package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.foundation.q0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m0_2;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.managers.auth.AuthComposables;
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.models.Advertisement;
import com.solnedex.jalvirix.modules.home.managers.place.Site;

import app.ui.compose.ComposeBlockLambda;
import app.ui.compose.ComposeContentLambda;
import lambdas.AdvertisementDialogUpdate;
import app.navigation.ScreenContentLambda;
import app.compose.ComposableLambdaRouter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AdvertisementDialogKt {
    public static final void AdvertisementDialog(Composer composer, int changed) {
        androidx.compose.runtime.o_2 composerImpl = composer.h(1259835045);

        if (changed != 0 || !composerImpl.i()) {
            AuthViewModel authViewModel = (AuthViewModel) composerImpl.N(AuthComposables.authComposable);
            Site user = (Site) authViewModel.getCurrentSite().getValue();

            // Remembered holder for the advertisement currently shown
            composerImpl.M(1746878561);
            java.lang.Object objX = composerImpl.x();
            W_2 empty = androidx.compose.runtime.j_2.a;
            // The holder is created and stored only on the first pass, so later passes read back
            // the same MutableState and keep the shown advertisement.
            if (objX == empty) {
                objX = androidx.compose.runtime.b_2.k(null);
                composerImpl.q(objX);
            }
            MutableState stateAdvertisement = (MutableState) objX;
            composerImpl.W(false);

            Advertisement advertisement = (Advertisement) stateAdvertisement.o();
            Function1 hAdvertisement = stateAdvertisement.i();

            // The effect block is recreated when the site or the setter changes
            composerImpl.M(1746881413);
            // The non-short-circuit | makes both checks run on every pass. The effect block is
            // rebuilt when either input reports a change.
            boolean inputsChanged = composerImpl.z(user) | composerImpl.L(hAdvertisement);
            java.lang.Object objX2 = composerImpl.x();
            if (inputsChanged || objX2 == empty) {

                AdvertisementDialogKt$AdvertisementDialog$2$1 effect = new AdvertisementDialogKt$AdvertisementDialog$2$1(user, hAdvertisement, null);
                composerImpl.q(effect);
                objX2 = effect;
            }
            Function2 hCheck = (Function2) objX2;
            composerImpl.W(false);

            E_2.e(composerImpl, user, hCheck);

            // While the holder is null nothing is drawn, so the dialog shows only once an
            // advertisement has been set.
            if (advertisement != null) {
                AppComposablesKt.ThemedContent(androidx.compose.runtime.internal.b_2.f(-508424006, new ComposeContentLambda(16, advertisement, hAdvertisement), composerImpl), composerImpl, 6);
            }
        } else {
            composerImpl.E();
        }

        m0_2 scopeUpdate = composerImpl.Y();
        if (scopeUpdate == null) {
            return;
        }

        scopeUpdate.d = new AdvertisementDialogUpdate(changed, 14);
    }

    public static final void AdvertisementWindow(Advertisement advertisement, Function0 dismiss, Composer composer, int changed) {
        int i1;
        androidx.compose.runtime.o_2 composerImpl = composer.h(-106561834);

        // Each argument sets one of two bits: 4 or 2 for advertisement, 32 or 16 for dismiss. For
        // example, with changed 0 and only advertisement reporting a change, dirty is 4 | 16 = 20.
        if (composerImpl.L(advertisement)) {
            i1 = 4;
        } else {
            i1 = 2;
        }
        int i2 = i1 | changed;
        if (composerImpl.z(dismiss)) {
            i1 = 32;
        } else {
            i1 = 16;
        }
        int dirty = i1 | i2;

        // The mask 19 keeps bit 0 and the low bits of both arguments. Only 18 (2 | 16) can reach
        // the else branch. For 20, 20 & 19 = 16, so the body runs.
        if ((dirty & 19) != 18 || !composerImpl.i()) {
            q0_2 dialog = androidx.compose.foundation.h_2.h(composerImpl);
            ScreenContentLambda lambdaContent = new ScreenContentLambda(dialog, 6, advertisement, dismiss);
            // Shifting right by 3 moves dismiss's bits down to the first slot, because dismiss is
            // the first argument here. For 20: (20 >> 3) & 14 = 2, and 2 | 384 = 386.
            androidx.compose.ui.window.c_2.a(dismiss, null, androidx.compose.runtime.internal.b_2.f(157555423, lambdaContent, composerImpl), composerImpl, ((dirty >> 3) & 14) | 384, 2);
        } else {
            composerImpl.E();
        }

        m0_2 scopeUpdate = composerImpl.Y();
        if (scopeUpdate == null) {
            return;
        }

        scopeUpdate.d = new ComposeBlockLambda(advertisement, dismiss, changed, 23);
    }

    public static final void ItemDialog(List list, Function1 function, final Function0 function0, Composer composer, final int changed) {
        int i1;
        androidx.compose.runtime.o_2 composerImpl = composer.h(1530600584);

        if (composerImpl.z(list)) {
            i1 = 4;
        } else {
            i1 = 2;
        }
        int i3 = changed | i1;
        if (composerImpl.z(function)) {
            i1 = 32;
        } else {
            i1 = 16;
        }
        int i5 = i1 | i3;
        if (composerImpl.z(function0)) {
            i1 = 256;
        } else {
            i1 = 128;
        }
        int i7 = i5 | i1;
        // 147 is 128 | 16 | 2 | 1, and 146 drops bit 0. The else branch is reachable only when all
        // three checks chose the lower bit.
        if ((i7 & 147) != 146 || !composerImpl.i()) {
            AppComposablesKt.ThemedContent(androidx.compose.runtime.internal.b_2.f(1571756221, new ScreenContentLambda(function0, 7, list, function), composerImpl), composerImpl, 6);
        } else {
            composerImpl.E();
        }

        m0_2 scopeUpdate = composerImpl.Y();
        if (scopeUpdate == null) {
            return;
        }

        scopeUpdate.d = new ComposableLambdaRouter(list, function, function0, changed, 10);
    }
}
