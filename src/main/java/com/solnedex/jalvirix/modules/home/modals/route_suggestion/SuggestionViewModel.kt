package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import androidx.lifecycle.ViewModel
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.SuggestionRequest
import com.solnedex.jalvirix.core.models.Suggestion
import java.io.IOException

/**
 * View model of a screen that sends suggestions; its repository sends them to the backend.
 */
open class SuggestionViewModel : ViewModel() {
    val repository = SuggestionRepository()
}

class SuggestionRepository {
    /**
     * Sends the suggestion with its line and image. A refusal of the server is thrown as an
     * IOException with the server's message, so callers that go on after send only do so once it
     * was accepted.
     */
    suspend fun send(suggestion: Suggestion) {
        SuggestionRequest.send(
            suggestion.subject, suggestion.body, suggestion.email, suggestion.name,
            suggestion.line, suggestion.mediaFile,
            ResponseHandler(onError = { throw IOException(it.message) }) {}
        )
    }
}
