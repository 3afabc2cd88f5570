package org.slf4j.helpers

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.ApiService

object f_2 {
    @JvmStatic
    fun m(): ApiService = Api.service()
}
