/*
 * Turns results from a social profile update into a user request. On error, onUpdated gets the
 * unchanged stored profile. On success, a socialUser call is built from the third, second, fourth
 * and fifth strings in that order. The call is then enqueued with an AuthResultHandler that holds
 * onUpdated and the profile.
 */
package com.solnedex.jalvirix.core.managers.auth;

import com.solnedex.jalvirix.core.api.request.RequestBodies;
import com.solnedex.jalvirix.core.managers.auth.social.SocialAuthManager;
import com.solnedex.jalvirix.core.models.User;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class LastProfileUpdater implements SocialAuthManager.OnUpdateLastProfileCallback {
    public final AuthManager manager;
    public final Function1 onUpdated;
    public final User profile;

    public LastProfileUpdater(AuthManager authManager, Function1 function1, User user) {
        this.manager = authManager;
        this.onUpdated = function1;
        this.profile = user;
    }

    @Override
    public final void onError() {
        this.onUpdated.invoke(this.profile);
    }

    @Override
    public final void onProfileUpdated(String str, String str2, String str3, String str4, String str5) {
        User user = this.profile;
        Function1 function1 = this.onUpdated;
        AuthResultHandler handler = new AuthResultHandler(0, function1, user);
        Call<User> call = org.slf4j.helpers.f_2.m().socialUser(str3, str2, str4, str5);
        RequestBodies.enqueueWithCallback(call, handler);
        // Stored after enqueueing, so the manager keeps a reference to the most recent social user
        // call.
        this.manager.pendingCall = call;
    }
}
