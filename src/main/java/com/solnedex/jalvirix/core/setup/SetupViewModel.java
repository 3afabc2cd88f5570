/*
 * Keeps an app setup in a SetupLogic store and exposes it as Compose derived states. The whole
 * setup and three of its values each have their own state. Each state is computed by a
 * SetupSettingGetter that reads setupStore.getSetup() when the state's value is read. fetch loads
 * new data through fetchSetup in the view model's coroutine scope.
 */
package com.solnedex.jalvirix.core.setup;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.solnedex.jalvirix.shared.setup.Setup;
import com.solnedex.jalvirix.shared.setup.SetupLogic;
import com.solnedex.jalvirix.shared.setup.TransportReportSetup;

import kotlinx.coroutines.BuildersKt;

public final class SetupViewModel extends ViewModel {
    public final SetupLogic setupStore;
    public final State setup$delegate;
    /**
     * A derived state runs its getter only when its value is read. That lets these field
     * initializers run before the constructor assigns setupStore.
     */
    public final State transportReportSetup$delegate = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new SetupSettingGetter(this, 0));
    public final State searchEnabled$delegate = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new SetupSettingGetter(this, 1));
    public final State driverToolEnabled$delegate = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new SetupSettingGetter(this, 2));

    public SetupViewModel() {
        this(0);
    }

    public SetupViewModel(int i) {
        // The store starts with a default-constructed Setup.
        SetupLogic setupLogic = new SetupLogic(new Setup());
        this.setupStore = setupLogic;
        this.setup$delegate = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new SetupSettingGetter(this, 3));
    }

    /**
     * Each call launches a new fetchSetup coroutine in viewModelScope, which is cancelled when the
     * view model is cleared.
     */
    public final void fetch() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SetupViewModelFetch1Kt.fetchSetup(this, cont));
    }

    public final Setup getSetup() {
        // Reads through the getter with kind 3, which returns the whole setup.
        return (Setup) this.setup$delegate.getValue();
    }

    /**
     * The setup's transport report texts (title, labels, capacities), read by the report sheet.
     */
    public final State<TransportReportSetup> getTransportReportSetup() {
        return this.transportReportSetup$delegate;
    }

    public final boolean isSearchEnabled() {
        // The getter builds this value with Boolean.valueOf, so the unboxing never sees null.
        return ((Boolean) this.searchEnabled$delegate.getValue()).booleanValue();
    }

    /**
     * Whether the setup offers the driver tool (the route selector over the explorer).
     */
    public final State<Boolean> getDriverToolEnabled() {
        // Returns the state object itself; the unchecked cast only changes its static type.
        return (State<Boolean>) this.driverToolEnabled$delegate;
    }
}
