package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo

/** Converts [HttpResponse] to [Response] */
class ResponseClassSuspendConverter(
    private val typeData: TypeData,
    private val ktorfit: Ktorfit
) : Converter.SuspendResponseConverter<HttpResponse, Response<Any>> {
    /**
     * A Failure rethrows its throwable. A Success becomes Response.success for codes 200 to 299
     * and Response.error for any other code.
     */
    suspend override fun convert(result: KtorfitResult): Response<Any> {
        when (result) {
            is KtorfitResult.Failure -> throw result.throwable
            is KtorfitResult.Success -> {
                // The first type argument is the T of Response<T>, which throws
                // NoSuchElementException if there are no type arguments.
                val bodyType = typeData.typeArgs.first().typeInfo
                val response = result.response
                val code = response.status.value

                return if (code in 200..299) {
                    // Codes 204 and 205 must not have a message body
                    if (code != 204 && code != 205) {
                         // A converter found for T takes precedence. If none is found or it returns
                         // null, decoding falls through to the body<Any?> call below.
                         ktorfit.nextSuspendResponseConverter(
                            null,typeData.typeArgs.first()
                        )?.convert(result)?.let { return Response.success(it, response) }

                        val convertedResponse = response.body<Any?>(bodyType)
                        return Response.success(convertedResponse, response)
                    } else {
                        Response.success(null, response)

                    }
                } else {
                    // A non-2xx body is read as Any, and a null body throws instead of producing
                    // an error response.
                    val errorBody = response.call.bodyNullable(
                        typeInfo<Any>()
                    ) as Any
                    Response.error(errorBody, response)
                }
            }
        }
    }

}
