/*
 * Turns a picked image or video URI into a compressed file and reports the result only through
 * caller-supplied callbacks, sending start, done and failure events to the analytics tracker.
 * Images are decoded with ImageDecoder, optionally handed to MediaStoreHelper, then re-encoded as
 * JPEG or PNG into a new file from ImageUtils. Videos are passed to LightCompressor's
 * VideoCompressor, whose CompressionListener forwards each outcome to the matching callback.
 * Neither method returns a value.
 */
package app.chat.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.analytics.AnalyticsTracker
import logging.AppLogger
import app.media.ImageUtils
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class MediaCompressor(
    private val analyticsRepository: AnalyticsTracker,
) {
    /**
     * onCompressed is reached only after the image file has been fully written. Any exception
     * thrown along the way is logged and passed to onCompressionFailed instead, so exactly one of
     * the two callbacks runs.
     */
    suspend fun compressMedia(
        context: Context,
        imageUri: Uri,
        shouldSave: Boolean,
        onCompressed: (String , File) -> Unit,
        onCompressionFailed: (Exception) -> Unit,
    ) {
        try {

            analyticsRepository.logEvent("chat_compressing_media_start", null)

            // Built but not handed to the decoder below.
            val listener = ImageDecoder.OnHeaderDecodedListener { decoder, info, source ->
                decoder.setOnPartialImageListener {
                    analyticsRepository.logMessage("Image partially decoded. Info: $info.\nSource: $source")
                    analyticsRepository.logException(it)
                    true
                }
            }

            val source = ImageDecoder.createSource(context.contentResolver, imageUri)
            val bitmap = ImageDecoder.decodeBitmap(source)


            val imageType = context.contentResolver.getType(imageUri)
            val imageExtension = if (imageType != null) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(imageType)
            } else {
                null
            }

            // Only JPEG and PNG are kept, and every other type becomes PNG. For example, a
            // resolver type of image/webp gives extension webp, then mime image/webp, which is not
            // kept, so the result is image/png. If no mime type is resolved, it falls back to
            // image/jpeg.
            val mimeType = (MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(imageExtension) ?: "image/jpeg")
                .let { if (it == "image/jpeg" || it == "image/png") it else "image/png" }
            // PNG output always gets the png extension. JPEG output keeps the extension from the
            // resolver, which is null when the resolver returned no type.
            val image = ImageUtils.createImageFile(if (mimeType == "image/png") "png" else imageExtension)

            // The gallery copy is made from the decoded bitmap, before the file below is written.
            // The API-level check chooses which MediaStoreHelper method is used.
            if (shouldSave) {
                val uri = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                        MediaStoreHelper.saveImageToGallery(context, image.name, mimeType, bitmap)
                    else -> MediaStoreHelper.saveImageToPictures(context, image.name, bitmap)
                }
            }

            // Quality 100 is the least lossy JPEG setting. For PNG, which is lossless, the quality
            // value is ignored. The use block closes the stream even if compress throws.
            FileOutputStream(image).use { outOfStream ->
                bitmap.compress(
                    when (mimeType) {
                        "image/jpeg" -> Bitmap.CompressFormat.JPEG
                        else -> Bitmap.CompressFormat.PNG
                    },
                    100,
                    outOfStream
                )
            }

            analyticsRepository.logEvent("chat_compressing_media_done", null)

            onCompressed(
                mimeType,
                image
            )
        } catch (e: FileNotFoundException) {
            // The catches run from specific to general. FileNotFoundException and
            // ImageDecoder.DecodeException are subclasses of IOException, so they must come before
            // it to reach their own handlers. The final Exception catch takes everything else.
            analyticsRepository.logEvent("chat_compressing_media_failed", null)
            analyticsRepository.logException(e)
            AppLogger.e("FileNotFoundException: $e")
            onCompressionFailed(e)
        } catch (e: ImageDecoder.DecodeException) {
            analyticsRepository.logEvent("chat_compressing_media_failed", null)
            analyticsRepository.logException(e)
            AppLogger.e("DecodeException: $e")
            onCompressionFailed(e)
        } catch (e: IOException) {
            analyticsRepository.logEvent("chat_compressing_media_failed", null)
            analyticsRepository.logException(e)
            AppLogger.e("IOException: $e")
            onCompressionFailed(e)
        } catch (e: Exception) {
            analyticsRepository.logEvent("chat_compressing_media_failed", null)
            analyticsRepository.logException(e)
            AppLogger.e("IOException: $e")
            onCompressionFailed(e)

        }
    }

    /**
     * This method only starts compression and returns. The outcome arrives later through the
     * listener. The mime type comes from the source URI, falls back to video/mp4, and is reported
     * unchanged on success.
     */
    suspend fun compressVideo(
        context: Context,
        uri: Uri,
        onSuccess: (String, String?) -> Unit,
        onFailure: (String) -> Unit,
        onCancel: () -> Unit,
    ) {
        val mimeType = context.contentResolver?.getType(uri) ?: "video/mp4"

        AppLogger.d("Compressing: $uri")

        // Only one URI is passed, so every listener index refers to that video. The output goes to
        // the shared Movies location, and a random UUID in the name keeps repeated runs from
        // colliding.
        VideoCompressor.start(
            context,
            listOf(uri),
            true,
            SharedStorageConfiguration(SaveLocation.movies),
            configureWith = Configuration(
                quality = VideoQuality.LOW,
                isMinBitrateCheckEnabled = false,
                videoNames = listOf("sampleapp_${UUID.randomUUID()}"),
            ),
            listener = object :
                CompressionListener {
                override fun onStart(index: Int) {
                    analyticsRepository.logEvent("chat_compressing_media_start", null)
                }

                // Progress updates are received but ignored.
                override fun onProgress(
                    index: Int,
                    percentage: Float,
                ) {
                }

                override fun onSuccess(
                    index: Int,
                    size: Long,
                    path: String?,
                ) {
                    AppLogger.d("File compressed successfully: $path, $size")
                    analyticsRepository.logEvent("chat_compressing_media_done", null)
                    // The path may be null, and it is forwarded to the caller unchanged.
                    onSuccess(mimeType, path)
                }

                override fun onFailure(
                    index: Int,
                    failureMessage: String,
                ) {
                    AppLogger.e(failureMessage)
                    analyticsRepository.logEvent("chat_compressing_media_failed", null)
                    analyticsRepository.logException(
                        Exception(
                            failureMessage,
                        ),
                    )
                    onFailure(failureMessage)
                }

                // Cancellation is recorded with the same failure event, but it is reported through
                // onCancel rather than onFailure.
                override fun onCancelled(index: Int) {
                    AppLogger.e("Compression has been cancelled.")
                    analyticsRepository.logEvent("chat_compressing_media_failed", null)
                    onCancel()
                }
            },
        )
    }
}
