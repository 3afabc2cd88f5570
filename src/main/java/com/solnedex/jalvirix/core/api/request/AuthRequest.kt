/*
 * Fetches the current user through the shared Retrofit API and passes the response to the caller's
 * handler.
 */
package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.User

class AuthRequest {

    companion object {

        suspend fun user(handler: ResponseHandler<User>) {
            val response = ApiRetrofitClient.api.user()
            handler.handle(response)
        }
    }
}
