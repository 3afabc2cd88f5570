package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Suggestion
import java.io.File

class SuggestionRequest {

    companion object {

        /**
         * Line and photo are optional. The photo goes to createImagePart even when null.
         */
        suspend fun send(
            subject: String, message: String, email: String, contact: String,
            line: Line?, photo: File?, handler: ResponseHandler<Suggestion>,
        ) {
            // Without a line the field is sent as an empty text body
            val lineBuildingIdBody = if (line != null) {
                // Only the line's id is sent, as an integer body.
                RequestBodies.createIntBody(line.id)
            } else {
                RequestBodies.createTextBody(null)
            }
            // The !! on the line body throws if either builder returned null.
            val response = ApiRetrofitClient.api.sendSuggestion(
                RequestBodies.createTextBody(subject),
                RequestBodies.createTextBody(message),
                RequestBodies.createTextBody(email),
                RequestBodies.createTextBody(contact),
                lineBuildingIdBody!!,
                RequestBodies.createImagePart(photo, "photo")
            )
            handler.handle(response)
        }
    }
}
