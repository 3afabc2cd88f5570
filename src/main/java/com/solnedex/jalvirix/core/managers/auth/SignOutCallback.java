/*
 * Adapts a Kotlin no-argument function to the sign-out listener, running it each time onSignedOut
 * fires.
 */
package com.solnedex.jalvirix.core.managers.auth;

import com.solnedex.jalvirix.core.managers.auth.social.SocialAuthManager;

import kotlin.jvm.functions.Function0;

public final class SignOutCallback implements SocialAuthManager.OnSignOutCallback {
    public final Function0 onSignOut;

    public SignOutCallback(Function0 onSignOut) {
        this.onSignOut = onSignOut;
    }

    @Override
    public final void onSignedOut() {
        this.onSignOut.invoke();
    }
}
