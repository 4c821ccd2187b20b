/*
 * Runs ktorfit's ResponseClassSuspendConverter for Response<String> against a small local HTTP
 * server. The server answers /ok with 200 and a body, /empty with 204, and anything else with 404.
 * A 2xx status gives a successful Response, and a 204 gives a null body. A 404 gives an
 * unsuccessful one that keeps the raw response and its body as errorBody. A failed result throws
 * the very exception it carries.
 */
package com.garbelio.dorvalor

import com.sun.net.httpserver.HttpServer
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.converter.KtorfitResult
import de.jensklingenberg.ktorfit.converter.ResponseClassSuspendConverter
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress

class ResponseConverterTest {
    /**
     * Port 0 lets the system choose a free port, and base reads the port back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (code, body) = when (exchange.requestURI.path) {
                "/ok" -> 200 to """{"name":"hall"}"""
                "/empty" -> 204 to ""
                else -> 404 to "no such thing"
            }
            // A length of -1 tells the server to send no body at all, which is what the 204 reply
            // needs.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    private val client = HttpClient(OkHttp)
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * The type data describes Response<String>, so successful bodies are read as plain text.
     */
    private val converter = ResponseClassSuspendConverter(
        TypeData("de.jensklingenberg.ktorfit.Response", listOf(TypeData("kotlin.String", emptyList(), typeInfo<String>())), typeInfo<Response<String>>()),
        Ktorfit.Builder().baseUrl("$base/").httpClient(client).build(),
    )

    /**
     * Each call makes a real request and hands the converter a successful ktor result.
     */
    private fun convert(path: String) = runBlocking { converter.convert(KtorfitResult.Success(client.get("$base$path"))) }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    @Test
    fun statusDecidesSuccessOrErrorAndFailuresRethrow() {
        val ok = convert("/ok")
        assertTrue(ok.isSuccessful)
        assertEquals("""{"name":"hall"}""", ok.body)

        val empty = convert("/empty")
        assertTrue(empty.isSuccessful)
        // A 204 still counts as successful, but it has no body to read.
        assertNull(empty.body)

        val missing = convert("/missing")
        assertFalse(missing.isSuccessful)
        assertEquals(404, missing.rawResponse.status.value)
        // For an error status the body stays unread in errorBody, as the HttpResponse itself.
        assertEquals("no such thing", runBlocking { (missing.errorBody as HttpResponse).bodyAsText() })

        val failure = IOException("offline")
        val thrown = runCatching { runBlocking { converter.convert(KtorfitResult.Failure(failure)) } }.exceptionOrNull()
        // The converter throws the same exception instance rather than wrapping it.
        assertSame(failure, thrown)
    }
}
