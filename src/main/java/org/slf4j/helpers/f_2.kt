package org.slf4j.helpers

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.ApiService

object f_2 {
    /** The service last handed out; a session change drops it. */
    @JvmField
    var f: ApiService? = null

    @JvmStatic
    fun m(): ApiService = Api.service().also { f = it }
}
