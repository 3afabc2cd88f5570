package app.navigation;

import com.solnedex.jalvirix.modules.home.components.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds behave the same way. An item without event navigates to its route, while an event
 * item hands its route to onClick.
 */
public final class ItemClickAction implements Function0 {
    public final int kind;
    public final MenuItem item;
    public final NavController navigator;
    public final Function1 onClick;

    public ItemClickAction(MenuItem item, NavController navigator, Function1 onClick, int kind) {
        this.kind = kind;
        this.item = item;
        this.navigator = navigator;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String route = this.item.getRoute();
                // An event item never navigates, so only onClick sees its route.
                if (!this.item.getEvent()) {
                    this.navigator.navigate(route);
                    return Unit.INSTANCE;
                }
                this.onClick.invoke(route);
                return Unit.INSTANCE;
            default:
                String itemRoute = this.item.getRoute();
                if (!this.item.getEvent()) {
                    this.navigator.navigate(itemRoute);
                } else {
                    this.onClick.invoke(itemRoute);
                }
                return Unit.INSTANCE;
        }
    }
}
