/*
 * Fetches the current subscription from the shared Retrofit API in a suspend call and passes the
 * response to the caller's handler.
 */
package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.Subscription

class SubscriptionRequest {

    companion object {

        suspend fun current(handler: ResponseHandler<Subscription>) {
            val response = ApiRetrofitClient.api.currentSubscription()
            handler.handle(response)
        }
    }
}
