/*
 * Function2 adapter that, when invoked with a Composer, calls PersonalTabKt.PersonalTab for
 * variant 0 or SecurityTabKt.SecurityTab for any other variant, passing the stored ProfileState.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
    // 0 draws the profile content, otherwise the profile screen.
    public final int variant;
    public final ProfileState state;

    public ProfileSectionContent(ProfileState profileState, int changed, int variant) {
        this.variant = variant;
        this.state = profileState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any variant other than 0, including a negative value, takes the SecurityTab branch.
        int variant = this.variant;
        Composer composer = (Composer) object;
        switch (variant) {
            case 0: {
                // Both branches compute the flags from updateChangedFlags(1) rather than from the
                // second invoke argument, which is never read.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PersonalTabKt.PersonalTab(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SecurityTabKt.SecurityTab(this.state, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
