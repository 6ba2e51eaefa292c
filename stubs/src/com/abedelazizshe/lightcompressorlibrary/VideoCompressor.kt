// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, JitPack only): hands each
// video on uncompressed, copied into the app's Movies folder under the configured name, and reports
// through the listener on the main thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import java.io.File

enum class VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percentage: Float)
    fun onCancelled(index: Int)
}

object VideoCompressor {
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        sharedStorageConfiguration: SharedStorageConfiguration?,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        // isStreamable, sharedStorageConfiguration and the quality settings in configureWith are
        // ignored; LightCompressor uses them for the output's layout, save folder and bitrate.
        val main = Handler(Looper.getMainLooper())
        Thread {
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
                    val name = configureWith.videoNames.getOrNull(index) ?: "video_$index"
                    val out = File(dir, "$name.mp4")
                    val input = context.contentResolver.openInputStream(uri)
                        ?: throw IllegalArgumentException("Cannot open $uri")
                    input.use { src -> out.outputStream().use { src.copyTo(it) } }
                    main.post {
                        // One progress call at 100, where LightCompressor reports progress as
                        // encoding advances.
                        listener.onProgress(index, 100f)
                        listener.onSuccess(index, out.length(), out.path)
                    }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }.start()
    }
}
