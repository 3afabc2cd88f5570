/*
 * v7ApiClient is a getter, so each read calls Api.service() again; nothing is cached.
 */
package org.slf4j.helpers

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.ApiService

object RequestBuilder {
    val v7ApiClient: ApiService get() = Api.service()
}
