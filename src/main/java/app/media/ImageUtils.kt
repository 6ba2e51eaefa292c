/*
 * Turns bitmaps into JPEG bytes or files and builds image file names and URIs. downloadBitmap
 * loads a URL through Glide and blocks the calling thread until the image arrives. It then writes
 * the image as a JPEG into app-private storage under the given name and returns the bitmap. Any
 * exception makes it return null. fileNameForUrl can supply that name from the URL's hash.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.bumptech.glide.Glide
import com.zalvoza.lorlera.app.CoPilotApplication
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.AppLogger

object ImageUtils {
    fun toJpegBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        // Quality 100 keeps the most detail at the cost of size. The bytes stay in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }

    fun createImageFile(
        suffix: String? = ".jpg"
    ): File {
        // Locale.US keeps the digits ASCII whatever the device locale, giving a prefix like
        // IMAGE_yyyyMMdd_HHmmss_.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = CoPilotApplication.application
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // createTempFile adds a random part after the prefix, so two calls in the same second
        // still get distinct files. A null storageDir makes it use the system temp directory.
        return File.createTempFile("IMAGE_${timeStamp}_", suffix, storageDir)
            .apply {
                createNewFile()
                deleteOnExit()
            }
    }

    fun downloadBitmap(
        context: Context,
        imageUrl: String,
        filename: String
    ): Bitmap? {
        return runBlocking {
            try {
                // Asynchronous loading
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .dontTransform()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit()

                // The blocking get runs on the IO dispatcher, while runBlocking still holds the
                // calling thread until it finishes.
                val bitmap = withContext(Dispatchers.IO) {
                    // Blocks until the bitmap is loaded
                    futureTarget.get()
                }

                // The file is written before the target is cleared. A write failure lands in the
                // catch and returns null even though the bitmap loaded.
                writeBitmapToFile(context, bitmap, filename)

                // Clear resources
                Glide.with(context).clear(futureTarget)

                bitmap
            } catch (e: Exception) {
                // Handle image loading failure
                AppLogger.logger.error("Failed to load image: $e")
                null
            }
        }
    }

    /**
     * The name depends only on String.hashCode, so the same URL always maps to the same name. A
     * negative hash gives a leading minus, as in -12345.jpg.
     */
    fun fileNameForUrl(url: String): String = "${url.hashCode()}.jpg"

    fun bitmapToUri(
        context: Context,
        bitmap: Bitmap
    ): Uri {
        return Uri.fromFile(File(context.filesDir, "${bitmap.hashCode()}.jpg"))
    }

    /**
     * MODE_PRIVATE replaces any existing file with this name. The returned File points at the same
     * path under filesDir that openFileOutput wrote.
     */
    private fun writeBitmapToFile(context: Context, bitmap: Bitmap, filename: String): File {
        // Use app's internal files storage
        context.openFileOutput(filename, Context.MODE_PRIVATE).use { outputStream ->
            // Compress the bitmap to a JPEG format
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
        }
        return File(context.filesDir, filename)
    }
}
