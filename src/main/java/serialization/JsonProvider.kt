package serialization

import kotlinx.serialization.json.Json

/**
 * The app's one Json configuration; the backend may send fields the models don't declare.
 */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true }
}
