/*
 * live() calls Api.service() on every call and keeps no reference.
 */
package org.slf4j.helpers

import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.api.ApiService

object ServiceLocator {
    fun live(): ApiService = Api.service()
}
