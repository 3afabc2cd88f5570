/*
 * Hands out Api's current service, rebuilt whenever the base URL changes.
 */
package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.ApiService

object ApiRetrofitClient {
    val api: ApiService get() = Api.service()
}
