package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Suggestion
import java.io.File

class SuggestionRequest {

    /**
     * The form's send: the sender's name goes as the contact, the body as the message.
     */
    suspend fun sendSuggestion(
        name: String, email: String, subject: String, body: String,
        line: Line?, mediaFile: File?, handler: ResponseHandler<Suggestion>,
    ) = send(subject, body, email, name, line, mediaFile, handler)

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
