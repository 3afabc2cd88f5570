package com.solnedex.jalvirix.core.setup;

import androidx.compose.runtime.A_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.i0_2;

import com.solnedex.jalvirix.shared.setup.Setup;
import com.solnedex.jalvirix.shared.setup.SetupLogic;

import kotlinx.coroutines.C;

/**
 * Holds a single SetupLogic store. Each derived value reads it through a SetupSettingGetter with
 * its own kind.
 */
public final class SetupViewModel extends i0_2 {
    public final SetupLogic setupStore;
    public final A_2 setup$delegate;
    /**
     * Field initializers run before the constructor body, so setupStore is still unassigned here.
     * The getters must not run until construction ends.
     */
    public final A_2 transportReportSetup$delegate = androidx.compose.runtime.b_2.h(new SetupSettingGetter(this, 0));
    public final A_2 searchEnabled$delegate = androidx.compose.runtime.b_2.h(new SetupSettingGetter(this, 1));
    public final A_2 driverToolEnabled$delegate = androidx.compose.runtime.b_2.h(new SetupSettingGetter(this, 2));

    public SetupViewModel() {
        this(0);
    }

    /**
     * The int argument is not used; the store always starts from a default Setup.
     */
    public SetupViewModel(int i) {
        SetupLogic setupLogic = new SetupLogic(new Setup(false, false, false, false, null, null, 0.0d, null, null, 0, null, 0, 4095, null));
        this.setupStore = setupLogic;
        this.setup$delegate = androidx.compose.runtime.b_2.h(new SetupSettingGetter(this, 3));
    }

    public final void fetch() {
        C.t(X_2.h(this), null, null, new SetupViewModel$fetch$1(this, null), 3);
    }

    public final Setup getSetup() {
        return (Setup) this.setup$delegate.getValue();
    }

    public final boolean isSearchEnabled() {
        return ((Boolean) this.searchEnabled$delegate.getValue()).booleanValue();
    }
}
