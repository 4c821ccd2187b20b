// Stand-in for Ktorfit's Response (artifact ktorfit-converters-response, not served here), written
// from its callers: it holds what it is given.
package de.jensklingenberg.ktorfit

import io.ktor.client.statement.HttpResponse

class Response<T> private constructor(
    val rawResponse: HttpResponse,
    val body: T?,
    val errorBody: Any?,
    val isSuccessful: Boolean,
) {
    companion object {
        fun <T> success(body: T?, rawResponse: HttpResponse): Response<T> = Response(rawResponse, body, null, true)

        fun <T> error(body: Any, rawResponse: HttpResponse): Response<T> = Response(rawResponse, null, body, false)
    }
}
