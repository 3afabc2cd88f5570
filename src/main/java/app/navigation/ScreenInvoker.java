/*
 * Composable content that forwards stored arguments according to kind. Kind 0 renders
 * BundleHelper.HomeScreen with the six stored objects cast to JourneyState, CategoryState,
 * StateHolderViewModel, SettingState, NotificationViewModel and ProfileState. Any other kind calls
 * g on the a_2 in first with the other five objects. The changed argument given to invoke is
 * ignored and the flags from construction are used instead.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState;
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState;

import app.journey.state.StateHolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import maps.internal.proxy.BundleHelper;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    /**
     * Types are checked only by the casts in invoke, so an object of the wrong type throws
     * ClassCastException there rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    public ScreenInvoker(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                // Kind 0 sets bit 1 of flags before passing them to b_2.r.
                int updatedFlags = androidx.compose.runtime.b_2.r(this.flags | 1);
                CategoryState categoryState = (CategoryState) this.second;
                StateHolderViewModel stateHolderViewModel = (StateHolderViewModel) this.third;
                SettingState settingState = (SettingState) this.fourth;
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.fifth;
                ProfileState profileState = (ProfileState) this.sixth;
                BundleHelper.HomeScreen((JourneyState) this.first, categoryState, stateHolderViewModel, settingState, notificationViewModel, profileState, (Composer) composerArg, updatedFlags);
                return Unit.a;
            default:
                ((androidx.compose.runtime.internal.a_2) this.first).g(this.second, this.third, this.fourth, this.fifth, this.sixth, (Composer) composerArg, androidx.compose.runtime.b_2.r(this.flags) | 1);
                return Unit.a;
        }
    }
}
