/*
 * Reads one value, chosen by kind, from a SetupViewModel's current setup. It serves as the
 * calculation behind a derivedStateOf.
 */
package com.solnedex.jalvirix.core.setup;

import kotlin.jvm.functions.Function0;

public final class SetupSettingGetter implements Function0 {
    // Selects which setup value is read
    public final int kind;
    public final SetupViewModel viewModel;

    public SetupSettingGetter(SetupViewModel setupViewModel, int kind) {
        this.kind = kind;
        this.viewModel = setupViewModel;
    }

    @Override
    public final Object invoke() {
        // 0 gives the transport report setup, 1 the search flag, 2 the driver tool flag, and any
        // other kind the whole setup. Each branch calls getSetup again rather than caching it.
        switch (this.kind) {
            case 0:
                return this.viewModel.setupStore.getSetup().getTransportReportSetup();
            case 1:
                return Boolean.valueOf(this.viewModel.setupStore.getSetup().getSearchEnabled());
            case 2:
                return Boolean.valueOf(this.viewModel.setupStore.getSetup().getDriverToolEnabled());
            default:
                return this.viewModel.setupStore.getSetup();
        }
    }
}
