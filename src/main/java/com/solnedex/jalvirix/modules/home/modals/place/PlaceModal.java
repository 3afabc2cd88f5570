package com.solnedex.jalvirix.modules.home.modals.place;

import androidx.compose.animation.core.h0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;

import app.ui.compose.CallbackAction;
import autocomplete.PlaceAutocompleteStates;
import app.list.BooleanCallbackAction;
import camera.MapCameraHelpers;
import mapstate.LiveDataSupportKt;
import markers.IdTextFormatter;
import app.lifecycle.ToggleAction;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;
import com.solnedex.jalvirix.modules.home.managers.place.Site;
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState;
import com.solnedex.jalvirix.modules.home.states.CoordMarkerState;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlaceModal {

    /**
     * Contenido del modal de sitio: mientras se busca una dirección muestra
     * el modal de autocompletado; si no, el contenido del sitio sobre el mapa.
     */
    public static final void PlaceModalScreen(
            SiteState siteState,
            AddressFormState addressFormState,
            MapCameraHelper cameraHelper,
            Function1 onClearSelectPin,
            Function0 onClearSelectSite,
            Composer $composer,
            int $changed
    ) {

        // Each parameter owns a bit group in $dirty: 6, 0x30, 0x180, 0xc00, 0x6000; groups already
        // set in $changed are kept as given.
        o_2 $composer2 = $composer.h(-513497313);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.L(siteState) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.L(addressFormState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // cameraHelper is never compared; its group gets 128 when unset, and bits 7 to 9 are
            // cleared again below.
            $dirty |= 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.z(onClearSelectPin) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.z(onClearSelectSite) ? 16384 : 8192;
        }
        // 9363 is 0x2493, bit 0 plus the low bit of every group; 9362 means each group holds 2,
        // 16, 128, 1024 or 8192 with bit 0 clear.
        if (($dirty & 9363) == 9362 && $composer2.i()) {
            $composer2.E();
        } else {
            $composer2.v0();
            // In this branch the cameraHelper argument is discarded and replaced by
            // rememberCameraHelper; the else branch keeps it.
            if (($changed & 1) == 0 || $composer2.e0()) {
                cameraHelper = MapCameraHelpers.rememberCameraHelper(null, $composer2, 3);
                // -897 is ~0x380, clearing bits 7 to 9 so the cameraHelper group reads as zero
                // afterwards.
                $dirty &= -897;
            } else {
                $composer2.E();
                $dirty &= -897;
            }
            $composer2.X();
            Site site = siteState.getSite();
            $composer2.M(-529888002);
            Object cachedSearching = $composer2.x();
            W_2 empty = androidx.compose.runtime.j_2.a;
            if (cachedSearching == empty) {
                // Searching starts false; while true the autocomplete modal replaces the site
                // content.
                cachedSearching = androidx.compose.runtime.b_2.k(Boolean.FALSE);
                $composer2.q(cachedSearching);
            }
            MutableState searchingState = (MutableState) cachedSearching;
            $composer2.W(false);
            boolean isSearching = (Boolean) searchingState.o();
            Function1 setSearching = searchingState.i();
            CoordMarkerState coordMarkerState = IdTextFormatter.rememberCoordMarkerState(site, $composer2, 0);
            $composer2.M(-529875327);
            // Worked values: ($dirty & 14) of 0 gives 6 and L(siteState) is consulted; 2 gives 4
            // and 4 gives 2, so only ($dirty & 6) == 4 counts.
            int siteStateFlags = ($dirty & 14) ^ 6;
            // The non-short-circuit | makes L(coordMarkerState) run every time, whatever the
            // siteState result.
            boolean changed = (siteStateFlags > 4 && $composer2.L(siteState) || ($dirty & 6) == 4) | $composer2.L(coordMarkerState);
            Object cachedMapSelection = $composer2.x();
            if (changed || cachedMapSelection == empty) {
                cachedMapSelection = new PlaceSelectionCallback(0, siteState, coordMarkerState);
                $composer2.q(cachedMapSelection);
            }
            Function1 onMapSelection = (Function1) cachedMapSelection;
            $composer2.W(false);
            $composer2.M(-529878879);
            boolean changed2 = (siteStateFlags > 4 && $composer2.L(siteState) || ($dirty & 6) == 4) | $composer2.L(coordMarkerState);
            Object cachedMarkerSelection = $composer2.x();
            if (changed2 || cachedMarkerSelection == empty) {
                // Same dependencies as the map callback; only the kind passed to
                // PlaceSelectionCallback differs.
                cachedMarkerSelection = new PlaceSelectionCallback(1, siteState, coordMarkerState);
                $composer2.q(cachedMarkerSelection);
            }
            Function1 onMarkerSelection = (Function1) cachedMarkerSelection;
            $composer2.W(false);
            CustomMapState customMapState = LiveDataSupportKt.rememberCustomMapState(cameraHelper, coordMarkerState, onMapSelection, null, onMarkerSelection, $composer2, 18);
            if (isSearching) {
                $composer2.M(753869488);
                String query = "";
                PlaceAutocompleteData placeAutocompleteData = new PlaceAutocompleteData("", EmptyList.INSTANCE);
                // A null site or a null title leaves the query empty.
                if (site != null) {
                    String title = site.getTitle();
                    if (title != null) {
                        query = title;
                    }
                }
                PlaceAutocompleteState autocompleteState = PlaceAutocompleteStates.rememberPlaceAutocompleteState(PlaceAutocompleteData.copy(placeAutocompleteData, query, null, 2), addressFormState, $composer2, 0);
                $composer2.M(-529858420);
                // A change in setSearching, siteState or customMapState replaces the cached
                // ToggleAction.
                boolean changed3 = $composer2.L(setSearching) | (siteStateFlags > 4 && $composer2.L(siteState) || ($dirty & 6) == 4) | $composer2.L(customMapState);
                Object cachedPlaceSelected = $composer2.x();
                if (changed3 || cachedPlaceSelected == empty) {
                    cachedPlaceSelected = new ToggleAction(setSearching, 12, siteState, customMapState);
                    $composer2.q(cachedPlaceSelected);
                }
                Function1 onPlaceSelected = (Function1) cachedPlaceSelected;
                $composer2.W(false);
                $composer2.M(-529860653);
                boolean changed4 = $composer2.L(setSearching);
                Object cachedDismiss = $composer2.x();
                if (changed4 || cachedDismiss == empty) {
                    cachedDismiss = new BooleanCallbackAction(setSearching, 11);
                    $composer2.q(cachedDismiss);
                }
                Function0 onDismissAutocomplete = (Function0) cachedDismiss;
                $composer2.W(false);
                PlaceAutocompleteModalKt.PlaceAutocompleteModal(autocompleteState, onPlaceSelected, onDismissAutocomplete, null, $composer2, 0, 8);
                $composer2.W(false);
            } else {
                $composer2.M(754471167);
                $composer2.M(-529851812);
                // 57344 is 0xE000, the onClearSelectSite group; it equals 16384 when
                // z(onClearSelectSite) returned true or $changed already carried 16384 there.
                boolean changed5 = ($dirty & 57344) == 16384;
                Object cachedBack = $composer2.x();
                if (changed5 || cachedBack == empty) {
                    cachedBack = new CallbackAction(onClearSelectSite, 16);
                    $composer2.q(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                $composer2.W(false);
                androidx.activity.compose.d_2.a(true, onBack, $composer2, 6, 0);
                AppComposablesKt.AlignedColumn(null, null, null, androidx.compose.runtime.internal.b_2.f(15076733, new PlaceSearchContent(onClearSelectSite, site, setSearching, customMapState, onClearSelectPin), $composer2), $composer2, 3072, 7);
                $composer2.W(false);
            }
        }
        m0_2 scope = $composer2.Y();
        if (scope != null) {
            // The stored h0_2 gets the original $changed, not $dirty, and cameraHelper as it
            // stands after any replacement above.
            scope.d = new h0_2(siteState, addressFormState, cameraHelper, onClearSelectPin, onClearSelectSite, $changed, 3);
        }
    }
}
