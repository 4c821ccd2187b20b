package com.garbelio.dorvalor.customClass.features

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Streams a URL into a file. Cancelling the calling coroutine stops the transfer.
 */
class DownloadFile {
    private val client = HttpClient(OkHttp)

    /**
     * onProgress gets the percent done (0..100) when the server sends a length; onSuccess comes
     * once the whole body is on disk, onFailed with a message for a failed request or a non-2xx
     * status.
     */
    suspend fun startDownload(
        url: String,
        file: String,
        onProgress: (Float) -> Unit,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit,
    ) {
        val failure = try {
            client.prepareGet(url).execute { response ->
                if (!response.status.isSuccess()) return@execute "HTTP ${response.status}"
                val total = response.contentLength() ?: -1L
                val channel = response.bodyAsChannel()
                val target = File(file)
                target.parentFile?.mkdirs()
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = channel.readAvailable(buffer, 0, buffer.size)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) onProgress(done * 100f / total)
                    }
                }
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        if (failure == null) onSuccess() else onFailed(failure)
    }

    fun close() {
        client.close()
    }
}
