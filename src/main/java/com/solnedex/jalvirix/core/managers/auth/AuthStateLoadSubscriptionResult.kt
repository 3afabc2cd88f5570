/*
 * Stores a loaded subscription; in "absolute" search ad mode it also sets loadAttempts from the
 * subscription's searches.
 */
package com.solnedex.jalvirix.core.managers.auth

import com.solnedex.jalvirix.core.models.Subscription

fun AuthState.onSubscriptionLoaded(subscription: Subscription) {
    this.subscriptionState.value = subscription
    subscription.plan.searchAdConfig?.let {
        if (it.mode == "absolute") {
            loadAttempts = subscription.searches
        }
    }
}
