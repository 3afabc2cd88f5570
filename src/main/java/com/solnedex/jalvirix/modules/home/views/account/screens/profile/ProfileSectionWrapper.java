package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the same two targets as ProfileSectionContent, but passes 0 as flags. It skips drawing
 * when the low two bits of the second argument equal 2 and composer.getSkipping() is true.
 */
public final class ProfileSectionWrapper implements Function2 {
    // 0 draws the profile content, otherwise the profile screen.
    public final int variant;
    public final ProfileState state;

    public ProfileSectionWrapper(ProfileState profileState, int variant) {
        this.variant = variant;
        this.state = profileState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PersonalTabKt.PersonalTab(this.state, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SecurityTabKt.SecurityTab(this.state, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
