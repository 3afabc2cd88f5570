/*
 * Handles each sign-in result by launching a coroutine on the main dispatcher in GlobalScope. The
 * coroutine passes the manager, the stored provider, the five strings and the activity to
 * intentLogInWith.
 */
package com.solnedex.jalvirix.core.managers.auth;

import android.app.Activity;

import com.solnedex.jalvirix.core.managers.auth.social.SocialAuthManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SignedInHandler implements SocialAuthManager.OnSignedInListener {
    public final AuthManager manager;
    public final String provider;
    public final Activity activity;

    public SignedInHandler(AuthManager authManager, String str, Activity activity) {
        this.manager = authManager;
        this.provider = str;
        this.activity = activity;
    }

    @Override
    public final void onSignedIn(String str, String str2, String str3, String str4, String str5) {
        // onSignedIn returns before the login finishes. GlobalScope ties the coroutine to no
        // lifecycle, so closing a screen does not cancel it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AuthManagerIntentLogInWithKt.intentLogInWith(this.manager, this.provider, str, str2, str3, str4, str5, this.activity, continuation));
    }
}
