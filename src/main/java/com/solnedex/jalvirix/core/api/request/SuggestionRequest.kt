package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.Line
import java.io.File

class SuggestionRequest {

    companion object {

        /**
         * Line and photo are optional. The photo goes to multipartBody even when null.
         */
        suspend fun send(
            subject: String, message: String, email: String, contact: String,
            line: Line?, photo: File?, handler: ResponseHandler,
        ) {
            // Without a line the field is sent as an empty text body
            val lineBuildingIdBody = if (line != null) {
                // Only the line's id is sent, as an integer body.
                RequestBodies.createIntBody(line.id)
            } else {
                RequestBodies.requestBody(null)
            }
            // The !! on the line body throws if either builder returned null.
            val response = ApiRetrofitClient.api.sendSuggestion(
                RequestBodies.requestBody(subject),
                RequestBodies.requestBody(message),
                RequestBodies.requestBody(email),
                RequestBodies.requestBody(contact),
                lineBuildingIdBody!!,
                RequestBodies.multipartBody(photo, "photo")
            )
            handler.handle(response)
        }
    }
}
