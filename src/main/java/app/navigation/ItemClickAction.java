package app.navigation;

import com.solnedex.jalvirix.modules.home.components.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds behave the same way. An unchecked item navigates to its route, while a checked item
 * hands its route to onClick.
 */
public final class ItemClickAction implements Function0 {
    public final int kind;
    public final MenuItem2 item;
    public final NavController navigator;
    public final Function1 onClick;

    public ItemClickAction(MenuItem2 item, NavController navigator, Function1 onClick, int kind) {
        this.kind = kind;
        this.item = item;
        this.navigator = navigator;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String route = this.item.route;
                // A checked item never navigates, so only onClick sees its route.
                if (!this.item.isChecked) {
                    this.navigator.navigate(route);
                    return Unit.a;
                }
                this.onClick.invoke(route);
                return Unit.a;
            default:
                String itemRoute = this.item.route;
                if (!this.item.isChecked) {
                    this.navigator.navigate(itemRoute);
                } else {
                    this.onClick.invoke(itemRoute);
                }
                return Unit.a;
        }
    }
}
