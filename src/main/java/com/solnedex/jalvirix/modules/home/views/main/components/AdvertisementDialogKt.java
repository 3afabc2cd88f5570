/*
 * Shows an advertisement dialog and a site-picking dialog, with each function written in Compose's
 * restartable-group form. AdvertisementDialog reads the current site from the AuthViewModel
 * provided through a composition local. It keeps a remembered MutableState for the advertisement
 * and starts a LaunchedEffect that hands the site and the state's setter to
 * AdvertisementDialogLoaderKt.loadAdvertisement. Once that state holds an advertisement,
 * AdvertisementWindow shows AdvertisementCard in a padded card inside a Dialog, and dismissing
 * writes null back. ItemDialog places SiteList inside an alert dialog with an action button and a
 * cancel button.
 */
package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.managers.auth.AuthComposables;
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.models.Advertisement;
import com.solnedex.jalvirix.modules.home.managers.place.Site;

import androidx.compose.material.ButtonKt;
import androidx.compose.ui.Modifier;
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogButtonContent;
import app.compose.ComposeJava;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AdvertisementDialogKt {
    public static final void AdvertisementDialog(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1259835045);

        // The body runs when the caller passes any change flag or the composer is not skipping.
        // AdvertisementDialog has no parameters, so changed carries only the caller's flags.
        if (changed != 0 || !composerImpl.getSkipping()) {
            AuthViewModel authViewModel = (AuthViewModel) composerImpl.consume(AuthComposables.authComposable);
            // This site is both a key of the LaunchedEffect below and the loader's argument, so a
            // different site restarts the load.
            Site user = (Site) authViewModel.getCurrentSite().getValue();

            // Remembered holder for the advertisement currently shown
            composerImpl.startReplaceGroup(1746878561);
            java.lang.Object objX = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the Empty marker only before anything is stored in this
            // slot. The state is therefore created once, and a loaded advertisement survives later
            // recompositions.
            if (objX == empty) {
                // Structural equality means writing an advertisement equal to the current one does
                // not trigger recomposition.
                objX = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(objX);
            }
            MutableState stateAdvertisement = (MutableState) objX;
            composerImpl.endReplaceGroup();

            // component1 reads the value, and component2 is the setter that both the loader and
            // the dismiss callback use.
            Advertisement advertisement = (Advertisement) stateAdvertisement.component1();
            Function1 hAdvertisement = stateAdvertisement.component2();

            // The effect block is recreated when the site or the setter changes
            composerImpl.startReplaceGroup(1746881413);
            // The non-short-circuit | makes both changed calls run on every pass, so each one
            // consumes its own slot whatever the other returns.
            boolean inputsChanged = composerImpl.changed(user) | composerImpl.changedInstance(hAdvertisement);
            java.lang.Object objX2 = composerImpl.rememberedValue();
            // The effect lambda is rebuilt on the first pass or whenever the site or the setter
            // changed. Otherwise the stored one is reused.
            if (inputsChanged || objX2 == empty) {

                // The coroutine scope argument is ignored, and the lambda only forwards its
                // continuation so the loader can suspend.
                Function2 effect = (scope, cont) -> AdvertisementDialogLoaderKt.loadAdvertisement(user, hAdvertisement, (Continuation) cont);
                composerImpl.updateRememberedValue(effect);
                objX2 = effect;
            }
            Function2 hCheck = (Function2) objX2;
            composerImpl.endReplaceGroup();

            // When either key changes, LaunchedEffect cancels the running load and starts a new
            // one with the current lambda.
            EffectsKt.LaunchedEffect(user, hCheck, composerImpl, 0);

            // While the state is null, nothing is drawn, so no dialog appears until the loader
            // stores an advertisement.
            if (advertisement != null) {
                // The dismiss callback writes null through the setter, so the next recomposition
                // fails the null check and removes the dialog.
                AppComposablesKt.ThemedContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-508424006, true, (Function2<Composer, Integer, Unit>) (c, f) -> { if ((f & 3) == 2 && c.getSkipping()) c.skipToGroupEnd(); else AdvertisementWindow(advertisement, () -> hAdvertisement.invoke(null), c, 0); return Unit.INSTANCE; }, composerImpl, 54), composerImpl, 6);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }

        // The stored lambda reruns this function with changed | 1. Because that value is never 0,
        // the check at the top always enters the body on a rerun.
        scopeUpdate.updateScope((c, f) -> { AdvertisementDialog(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }

    public static final void AdvertisementWindow(Advertisement advertisement, Function0 dismiss, Composer composer, int changed) {
        int i1;
        Composer composerImpl = composer.startRestartGroup(-106561834);

        // Two flag bits per parameter: 4 means advertisement changed and 2 means unchanged, then
        // 32 or 16 for dismiss. Example: both unchanged with changed 0 gives 2 | 16 = 18, and 18 &
        // 19 = 18, so the group may skip. A new advertisement gives 4 | 16 = 20, and 20 & 19 = 16,
        // so it recomposes.
        if (composerImpl.changed(advertisement)) {
            i1 = 4;
        } else {
            i1 = 2;
        }
        int i2 = i1 | changed;
        if (composerImpl.changedInstance(dismiss)) {
            i1 = 32;
        } else {
            i1 = 16;
        }
        int dirty = i1 | i2;

        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            // The scroll state starts at 0, is remembered across recompositions and is handed to
            // AdvertisementCard.
            ScrollState dialog = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            Function2<Composer, Integer, Unit> lambdaContent = (c, f) -> { if ((f & 3) == 2 && c.getSkipping()) c.skipToGroupEnd(); else ComposeJava.card(ComposeJava.padding(Modifier.Companion, 16f, 16f), (c2, f2) -> { AdvertisementCardKt.AdvertisementCard(dialog, advertisement, dismiss, c2, 0); return Unit.INSTANCE; }, c, 0); return Unit.INSTANCE; };
            // (dirty >> 3) & 14 moves dismiss's change bits into the first-argument slot of
            // Dialog, so 32 becomes (32 >> 3) & 14 = 4. The final 2 marks the null second argument
            // as defaulted.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(dismiss, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(157555423, true, lambdaContent, composerImpl, 54), composerImpl, ((dirty >> 3) & 14) | 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }

        scopeUpdate.updateScope((c, f) -> { AdvertisementWindow(advertisement, dismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }

    public static final void ItemDialog(List list, Function1 function, final Function0 function0, Composer composer, final int changed) {
        int i1;
        Composer composerImpl = composer.startRestartGroup(1530600584);

        // The change bits are 4/2 for list, 32/16 for function and 256/128 for function0. Mask 147
        // tests all three, and 146 = 2 + 16 + 128 means none changed, which is the only case where
        // skipping is allowed.
        if (composerImpl.changedInstance(list)) {
            i1 = 4;
        } else {
            i1 = 2;
        }
        int i3 = changed | i1;
        if (composerImpl.changedInstance(function)) {
            i1 = 32;
        } else {
            i1 = 16;
        }
        int i5 = i1 | i3;
        if (composerImpl.changedInstance(function0)) {
            i1 = 256;
        } else {
            i1 = 128;
        }
        int i7 = i5 | i1;
        if ((i7 & 147) != 146 || !composerImpl.getSkipping()) {
            // function0 is passed to alertDialog, to ActionButton and to the cancel TextButton, so
            // each of them runs the same callback. Only SiteList receives list and function.
            AppComposablesKt.ThemedContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1571756221, true, (Function2<Composer, Integer, Unit>) (c, f) -> { if ((f & 3) == 2 && c.getSkipping()) c.skipToGroupEnd(); else ComposeJava.alertDialog(function0,
                    (c2, f2) -> { new ActionButton(function0).Content(c2, 0); return Unit.INSTANCE; },
                    (c2, f2) -> { ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, DialogButtonContent.CANCEL, c2, 805306368, 510); return Unit.INSTANCE; },
                    (c2, f2) -> { SiteListKt.SiteList(list, function, c2, 0); return Unit.INSTANCE; }, c, 0); return Unit.INSTANCE; }, composerImpl, 54), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }

        // Reruns ItemDialog with the same three arguments and changed | 1, so the rerun cannot
        // skip at the dirty check.
        scopeUpdate.updateScope((c, f) -> { ItemDialog(list, function, function0, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }
}
