/*
 * Re-runs one of three list composables with a captured list and selection callback: kind 0
 * PlaceSheetOptions, kind 1 AddressList, and any other kind RouteMarkers.
 */
package app.home.screen;

import androidx.compose.runtime.Composer;

import app.places.compose.PlacesComposables;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.MapComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onSelect;

    public ListLambda(List items, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        ((Number)changed).intValue();
        switch(this.kind) {
            case 0: {
                com.solnedex.jalvirix.modules.home.views.account.screens.place.PlaceContentKt.PlaceSheetOptions(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                PlacesComposables.AddressList(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                // Kinds other than 0 and 1, such as 2 or -1, all land here.
                MapComposablesKt.RouteMarkers(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            }
        }

        return Unit.INSTANCE;
    }
}
