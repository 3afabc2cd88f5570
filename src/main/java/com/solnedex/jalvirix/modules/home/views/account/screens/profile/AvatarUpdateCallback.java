/*
 * Function1 that writes one picked value into a ProfileState. It reads the current ProfileData and
 * builds a copy in which either the media file (action 0) or the gender slot (any other action) is
 * replaced. It then stores that copy through getProfileDataState().setValue, passing every other
 * field as it was read.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarUpdateCallback implements Function1<Object, Unit> {
    // 0 stores a picked file, otherwise stores a picked index.
    public final int action;
    public final ProfileState state;

    public AvatarUpdateCallback(ProfileState profileState, int action) {
        this.action = action;
        this.state = profileState;
    }

    @Override
    public final Unit invoke(Object object) {
        switch (this.action) {
            case 0: {
                // For action 0 the argument must be a File; any other type throws
                // ClassCastException, while a null argument passes the cast.
                File file = (File) object;
                ProfileState profileState = this.state;
                ProfileData current = profileState.getProfileData();
                ProfileData profileData = current.copy(current.getProcessing(), current.getEmail(), current.getName(), current.getBirthday(), file, current.getGender(), current.isSocial(), current.getProvider());
                profileState.getProfileDataState().setValue(profileData);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing to int throws NullPointerException on null and ClassCastException on a
                // non-Integer value; the resulting int goes into the gender position of copy.
                int index = (Integer) object;
                ProfileState profileState = this.state;
                ProfileData current = profileState.getProfileData();
                ProfileData profileData = current.copy(current.getProcessing(), current.getEmail(), current.getName(), current.getBirthday(), current.getMediaFile(), index, current.isSocial(), current.getProvider());
                profileState.getProfileDataState().setValue(profileData);
                return Unit.INSTANCE;
            }
        }
    }
}
