package network

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that streams file and calls onProgress with the number of bytes sent so far after
 * each chunk, so the caller sees the upload advance while the request is written.
 */
fun createProgressRequestBody(file: File, mediaType: MediaType?, onProgress: (Long) -> Unit): RequestBody =
    object : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            file.source().use { source ->
                var sent = 0L
                while (true) {
                    val read = source.read(sink.buffer, 8192L)
                    if (read == -1L) break
                    sink.flush()
                    sent += read
                    onProgress(sent)
                }
            }
        }
    }
