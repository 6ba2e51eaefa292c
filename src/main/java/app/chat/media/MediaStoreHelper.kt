/*
 * Wraps Android storage permission checks and MediaStore writes for chat media. The permission
 * checks branch on the API level, and insertImageRecord and insertVideoRecord create empty entries
 * on the IO dispatcher for a capture to fill. The two save functions write a bitmap in one of two
 * ways: through a pending MediaStore entry, or as a plain file in the public Pictures directory.
 * The object holds no state.
 */
package app.chat.media

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Storage permission checks and MediaStore records for the photos and videos the chat takes,
 * picks and saves.
 */
object MediaStoreHelper {

    /**
     * Checks READ_EXTERNAL_STORAGE alone, at every API level.
     */
    fun hasReadStoragePermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * From API 29 an app writes its own MediaStore entries without a permission, so only older
     * releases need WRITE_EXTERNAL_STORAGE.
     */
    fun hasWriteStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Below API 33 this is always false and the permission is never queried, since
     * READ_MEDIA_IMAGES first exists at that level.
     */
    fun hasMediaImagesPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            isGranted(context, Manifest.permission.READ_MEDIA_IMAGES)

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty image entry for the camera to write into; null when the MediaStore refuses it.
     */
    suspend fun insertImageRecord(context: Context, displayName: String): Uri? =
        insertRecord(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, displayName, "image/jpeg")

    suspend fun insertVideoRecord(context: Context, displayName: String): Uri? =
        insertRecord(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, displayName, "video/mp4")

    /**
     * Only the name and MIME type are set. If ContentResolver.insert returns null because the
     * provider refuses the row, that null is passed straight back.
     */
    private suspend fun insertRecord(context: Context, collection: Uri, displayName: String, mimeType: String): Uri? =
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            context.contentResolver.insert(collection, values)
        }

    /**
     * Saves the bitmap under Pictures through the MediaStore (API 29 and later). The entry stays
     * pending, hidden from other apps, until the image is written; null when it cannot be made.
     */
    fun saveImageToGallery(context: Context, displayName: String, mimeType: String, bitmap: Bitmap): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // If no output stream opens, nothing is written, but the entry is still un-pended and its
        // uri returned. The quality value of 100 is ignored for PNG.
        resolver.openOutputStream(uri)?.use { bitmap.compress(formatOf(mimeType), 100, it) }
        // Clearing first makes the update change only IS_PENDING, instead of writing the name,
        // type and path again.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return uri
    }

    /**
     * Saves the bitmap as a JPEG file in the public Pictures directory (before API 29).
     */
    @Suppress("DEPRECATION")
    fun saveImageToPictures(context: Context, displayName: String, bitmap: Bitmap): Uri {
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdirs returns false when the directory already exists, and that result is ignored. An
        // existing file with the same name is truncated and overwritten.
        directory.mkdirs()
        val file = File(directory, displayName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Picks the compression format from the MIME type: image/png gives PNG, image/webp gives the
     * deprecated WEBP, and anything else, image/heic included, falls back to JPEG.
     */
    private fun formatOf(mimeType: String): Bitmap.CompressFormat = when (mimeType) {
        "image/png" -> Bitmap.CompressFormat.PNG
        "image/webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}
