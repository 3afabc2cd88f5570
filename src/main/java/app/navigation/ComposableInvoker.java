package app.navigation;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders a menu row, which needs a MenuItem in first. Any other kind renders a report
 * chip, which needs a String in first, or the cast throws.
 */
public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Function0 callback;

    public ComposableInvoker(Object first, boolean flag, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                // The flag and callback are passed through unchanged. Only the composer and the
                // value from r are supplied here.
                NavigationMenuKt.MenuItemRow((MenuItem) this.first, this.flag, this.callback, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TransportReportKt.ChipButton((String) this.first, this.flag, this.callback, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
