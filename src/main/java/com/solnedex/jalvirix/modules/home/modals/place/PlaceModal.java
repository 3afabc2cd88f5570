/*
 * Renders the place modal in Compose, switching between two screens on a remembered searching
 * flag. It builds a coordinate marker state from the current site, remembered map and marker
 * selection handlers, and a custom map state from them. While searching, it shows a place
 * autocomplete modal seeded with the site title, whose dismiss action clears the flag. Otherwise
 * it shows a back handler and a column of place search content that receives the flag's setter.
 * Remembered callbacks are rebuilt only when the values they capture report a change.
 */
package com.solnedex.jalvirix.modules.home.modals.place;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.compose.CallbackAction;
import autocomplete.PlaceAutocompleteStates;
import maps.MapCameraComposables;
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

import kotlin.Unit;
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

        // Each parameter has a 3-bit slot in $changed and $dirty: siteState uses bits 1-3,
        // addressFormState 4-6, cameraHelper 7-9, onClearSelectPin 10-12 and onClearSelectSite
        // 13-15.
        Composer $composer2 = $composer.startRestartGroup(-513497313);
        int $dirty = $changed;
        // A slot the caller left at 0 becomes 4 if the composer sees a new instance and 2 if not;
        // the later slots use the same values shifted by three bits.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(siteState) ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(addressFormState) ? 32 : 16;
        }
        // cameraHelper is marked 128 with no comparison, so it never blocks skipping; its bits are
        // cleared again after defaults.
        if (($changed & 0x180) == 0) {
            $dirty |= 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.changedInstance(onClearSelectPin) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.changedInstance(onClearSelectSite) ? 16384 : 8192;
        }
        // Masking with 9363 keeps bit 0 and each slot's 'same' bit. The result is 9362 only when
        // all five slots read same (2+16+128+1024+8192) and bit 0 is clear, so a new siteState,
        // for example, makes the body run.
        if (($dirty & 9363) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();
            // Unless bit 0 is set and defaults are still valid, cameraHelper is replaced by the
            // result of rememberMapCameraHelper. In either branch, -897 equals ~0x380 and clears
            // the cameraHelper slot.
            if (($changed & 1) == 0 || $composer2.getDefaultsInvalid()) {
                cameraHelper = MapCameraComposables.rememberMapCameraHelper(null, $composer2, 0, 1);
                $dirty &= -897;
            } else {
                $composer2.skipToGroupEnd();
                $dirty &= -897;
            }
            $composer2.endDefaults();
            Site site = siteState.getSite();
            $composer2.startReplaceGroup(-529888002);
            // The searching flag starts false, is created only once, and is kept across
            // recompositions; each remembered value has its own replace group.
            Object cachedSearching = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedSearching == empty) {
                cachedSearching = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue(cachedSearching);
            }
            MutableState searchingState = (MutableState) cachedSearching;
            $composer2.endReplaceGroup();
            boolean isSearching = (Boolean) searchingState.component1();
            Function1 setSearching = searchingState.component2();
            CoordMarkerState coordMarkerState = IdTextFormatter.rememberCoordMarkerState(site, $composer2, 0);
            $composer2.startReplaceGroup(-529875327);
            // siteStateFlags folds the siteState slot. A changed slot (4) yields 2 and is caught
            // by ($dirty & 6) == 4; a same slot (2) yields 4 and counts as unchanged.
            int siteStateFlags = ($dirty & 14) ^ 6;
            boolean changed = (siteStateFlags > 4 && $composer2.changed(siteState) || ($dirty & 6) == 4) | $composer2.changed(coordMarkerState);
            Object cachedMapSelection = $composer2.rememberedValue();
            if (changed || cachedMapSelection == empty) {
                // Kind 0 here and kind 1 below build the map and marker selection handlers from
                // the same two states.
                cachedMapSelection = new PlaceSelectionCallback(0, siteState, coordMarkerState);
                $composer2.updateRememberedValue(cachedMapSelection);
            }
            Function1 onMapSelection = (Function1) cachedMapSelection;
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(-529878879);
            boolean changed2 = (siteStateFlags > 4 && $composer2.changed(siteState) || ($dirty & 6) == 4) | $composer2.changed(coordMarkerState);
            Object cachedMarkerSelection = $composer2.rememberedValue();
            if (changed2 || cachedMarkerSelection == empty) {
                cachedMarkerSelection = new PlaceSelectionCallback(1, siteState, coordMarkerState);
                $composer2.updateRememberedValue(cachedMarkerSelection);
            }
            Function1 onMarkerSelection = (Function1) cachedMarkerSelection;
            $composer2.endReplaceGroup();
            CustomMapState customMapState = LiveDataSupportKt.rememberCustomMapState(cameraHelper, coordMarkerState, onMapSelection, null, onMarkerSelection, $composer2, 18);
            if (isSearching) {
                $composer2.startReplaceGroup(753869488);
                String query = "";
                // The seed holds an empty query and no hint sites, and copy swaps in the site
                // title; a null site or a null title leaves the query empty.
                PlaceAutocompleteData placeAutocompleteData = new PlaceAutocompleteData("", EmptyList.INSTANCE);
                if (site != null) {
                    String title = site.getTitle();
                    if (title != null) {
                        query = title;
                    }
                }
                PlaceAutocompleteState autocompleteState = PlaceAutocompleteStates.rememberPlaceAutocompleteState(placeAutocompleteData.copy(query, placeAutocompleteData.getHintSites()), addressFormState, $composer2, 0);
                $composer2.startReplaceGroup(-529858420);
                boolean changed3 = $composer2.changed(setSearching) | (siteStateFlags > 4 && $composer2.changed(siteState) || ($dirty & 6) == 4) | $composer2.changed(customMapState);
                Object cachedPlaceSelected = $composer2.rememberedValue();
                if (changed3 || cachedPlaceSelected == empty) {
                    cachedPlaceSelected = new ToggleAction(setSearching, 12, siteState, customMapState);
                    $composer2.updateRememberedValue(cachedPlaceSelected);
                }
                Function1 onPlaceSelected = (Function1) cachedPlaceSelected;
                $composer2.endReplaceGroup();
                $composer2.startReplaceGroup(-529860653);
                boolean changed4 = $composer2.changed(setSearching);
                Object cachedDismiss = $composer2.rememberedValue();
                if (changed4 || cachedDismiss == empty) {
                    // Dismissing only resets searching to false, which recomposes into the other
                    // branch.
                    cachedDismiss = (Function0) () -> setSearching.invoke(false);
                    $composer2.updateRememberedValue(cachedDismiss);
                }
                Function0 onDismissAutocomplete = (Function0) cachedDismiss;
                $composer2.endReplaceGroup();
                // Default mask 8 is bit 3, so the fourth argument, passed as null, takes its
                // default.
                PlaceAutocompleteModalKt.PlaceAutocompleteModal(autocompleteState, onPlaceSelected, onDismissAutocomplete, null, $composer2, 0, 8);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(754471167);
                $composer2.startReplaceGroup(-529851812);
                // 57344 masks the onClearSelectSite slot, and 16384 in that slot means a new
                // instance, so the back action is rebuilt.
                boolean changed5 = ($dirty & 57344) == 16384;
                Object cachedBack = $composer2.rememberedValue();
                if (changed5 || cachedBack == empty) {
                    cachedBack = new CallbackAction(onClearSelectSite, 16);
                    $composer2.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                $composer2.endReplaceGroup();
                androidx.activity.compose.BackHandlerKt.BackHandler(true, onBack, $composer2, 6, 0);
                // The column body builds PlaceSearchContent with the site, the searching setter,
                // the map state and both clear callbacks, and passes changed flags 0.
                AppComposablesKt.AlignedColumn(null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(15076733, true, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Integer, Unit>) (col, c, f) -> { new PlaceSearchContent(onClearSelectSite, site, setSearching, customMapState, onClearSelectPin).invoke(col, c, 0); return Unit.INSTANCE; }, $composer2, 54), $composer2, 3072, 7);
                $composer2.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        // When a scope is returned, recomposition calls this function again with bit 0 of $changed
        // set.
        if (scope != null) {
            // The restart gets the original $changed, not $dirty, and cameraHelper as it
            // stands after any replacement above.
            MapCameraHelper helper = cameraHelper;
            scope.updateScope((c, f) -> { PlaceModalScreen(siteState, addressFormState, helper, onClearSelectPin, onClearSelectSite, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }
}
