/*
 * Posts a URL as a form field to the link-preview search endpoint of the shared ApiClient and
 * wraps the reply in an ApiResult. A 2xx reply becomes ApiSuccess with the parsed MetaData.
 * Otherwise it becomes an ErrorResult holding the server's ApiError, or a message taken from the
 * thrown exception.
 */
package com.solnedex.jalvirix.shared.previewer

import com.solnedex.jalvirix.shared.api.ApiClient
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.shared.api.ApiResult
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.api.ErrorResult
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class PreviewRepository {
    /**
     * Exceptions from the request and from parsing come back as ErrorResult instead of being
     * thrown, so callers branch on the result type.
     */
    suspend fun search(url: String): ApiResult<MetaData> {
        val client = ApiClient.INSTANCE
        try {
            // Any exception here, including a 2xx body that does not parse as MetaData, ends up in
            // the outer catch as ErrorResult.
            val request = client.httpClient.post {
                url(client.buildUrl("/link-preview/search"))
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(
                    FormDataContent(
                        Parameters.build {
                            // The caller's url goes out under the form key url, so form encoding
                            // percent-escapes its reserved characters.
                            append("url", url)
                        }
                    )
                )
            }

            if(request.status.isSuccess()) {
                val result = request.body<MetaData>()
                return ApiSuccess(result)
            }else{
                // A non-2xx body is read as ApiError first; if that parse throws, the exception
                // message, or "API ERROR" when it has none, becomes the error text.
                val result = try {
                    request.body<ApiError>()
                } catch (e: Exception) {
                    // Fallback error jika parsing gagal
                    ApiError(e.message ?: "API ERROR")
                }
                return ErrorResult(result)
            }
        } catch (e: Exception) {
            return ErrorResult(ApiError(e.message ?: "API ERROR"))
        }
    }
}
