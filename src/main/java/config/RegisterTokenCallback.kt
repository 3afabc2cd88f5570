package config

import com.solnedex.jalvirix.core.models.api.ApiCallback

/**
 * Answer of a push-token registration: nothing waits on it, so it only ends the call.
 */
class RegisterTokenCallback : ApiCallback()
