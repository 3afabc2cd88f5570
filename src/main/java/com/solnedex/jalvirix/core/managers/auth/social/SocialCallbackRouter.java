/*
 * Forwards a profile update from a social auth manager to that manager's stored signed-in handler.
 * The variant picks which manager type the owner is cast to. The update is passed on with its five
 * strings unchanged and in the same order.
 */
package com.solnedex.jalvirix.core.managers.auth.social;

import com.solnedex.jalvirix.core.managers.auth.SignedInHandler;

public final class SocialCallbackRouter implements SocialAuthManager.OnUpdateLastProfileCallback {
    // 0 routes to the Facebook manager, anything else to the Google manager
    public final int variant;
    public final SocialAuthManager owner;

    public SocialCallbackRouter(SocialAuthManager owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    private final void ignoreFacebookError() {}

    private final void ignoreGoogleError() {}

    @Override
    public final void onError() {
        switch (this.variant) {
            case 0:
            default:
        }
    }

    @Override
    public final void onProfileUpdated(String str, String str2, String str3, String str4, String str5) {
        switch (this.variant) {
            case 0:
                // An owner of any other type throws ClassCastException here. A null handler drops
                // the update silently, and the same holds in the other branch.
                SignedInHandler handler = (SignedInHandler) ((FacebookSocialAuthManager) this.owner).signedInHandler;
                if (handler != null) {
                    handler.onSignedIn(str, str2, str3, str4, str5);
                }
                break;
            default:
                // Any variant other than 0 requires a GoogleSocialAuthAuthManager owner.
                SignedInHandler handler2 = (SignedInHandler) ((GoogleSocialAuthAuthManager) this.owner).signedInHandler;
                if (handler2 != null) {
                    handler2.onSignedIn(str, str2, str3, str4, str5);
                }
                break;
        }
    }
}
