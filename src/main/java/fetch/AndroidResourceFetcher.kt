/*
 * Loads images addressed by android.resource URIs. The Factory creates a fetcher only for that
 * scheme and returns null otherwise, so other fetchers can handle the data. fetch resolves the
 * Resources of the package named in the URI, then works out a MIME type from the resource's file
 * path. XML resources become drawables, with vectors rasterized to a bitmap at the requested size.
 * All other resources are streamed as a SourceResult whose metadata records the package, the
 * resource id and the density.
 */
package fetch

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import decode.AndroidResourceMetadata
import decode.DataSource
import decode.ImageSource
import loader.ImageLoader
import okio.buffer
import okio.source
import request.Options
import util.BitmapUtils
import util.getDrawable
import util.getDrawableCompat
import util.getMimeType
import util.isVector

internal class AndroidResourceFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Resolve the android.resource:// URI to an actual Android Resources object.
        val authority = uri.authority?.takeIf { it.isNotBlank() } ?: uri.throwInvalidUri()
        // The last path segment must parse as an integer resource id, so a URI ending in a
        // resource name instead of a number throws.
        val id = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: uri.throwInvalidUri()
        val resources = if (authority == options.context.packageName) {
            options.context.resources
        } else {
            // Another package's resources come from the package manager, which throws
            // NameNotFoundException if that package is not installed.
            options.context.packageManager.getResourcesForApplication(authority)
        }

        // Determine the MIME type.
        val typedValue = TypedValue().apply { resources.getValue(id, this, true) }
        // Keeps the resource path from its first '/' to the end, for example
        // "res/drawable/icon.xml" becomes "/drawable/icon.xml", which is enough for the
        // extension-based MIME lookup.
        val filePath = typedValue.string.subSequence(typedValue.string.indexOf('/'), typedValue.string.length).toString()
        val mimeType = getMimeType(MimeTypeMap.getSingleton(), filePath)

        return if (mimeType == MIME_TYPE_XML) {
            // XML resources are loaded as drawables.
            val drawable = if (authority == options.context.packageName) {
                // The app's own resources go through the compat lookup, while a foreign package
                // needs its own Resources object passed in.
                getDrawableCompat(options.context, id)
            } else {
                getDrawable(options.context, resources, id)
            }

            val isVector = drawable.isVector

            // If the drawable is a vector we must render it to a bitmap.
            val newDrawable = if (isVector) {
                // The vector is drawn into a bitmap using the request's config, size and scale,
                // which is why isSampled below is true only for vectors.
                BitmapDrawable(
                    options.context.resources,
                    BitmapUtils.convertToBitmap(
                        drawable,
                        options.config,
                        options.size,
                        options.scale,
                        options.allowInexactSize
                    )
                )
            } else {
                drawable
            }

            DrawableResult(
                drawable = newDrawable,
                isSampled = isVector,
                dataSource = DataSource.DISK
            )
        } else {
            // Open a source that can read the Android resource without loading it into memory.
            val typedValue2 = TypedValue()
            // openRawResource fills typedValue2, which supplies the density recorded in the
            // metadata, and the buffered source streams the data instead of reading it all into
            // memory.
            val source = resources.openRawResource(id, typedValue2).source().buffer()
            SourceResult(
                source = ImageSource(
                    source,
                    options.context,
                    AndroidResourceMetadata(
                        packageName = authority,
                        resId = id,
                        density = typedValue2.density
                    )
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }


    /**
     * Declared as returning Nothing so that it can sit on the right of an elvis operator and end
     * the expression.
     */
    private fun Uri.throwInvalidUri(): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $this")
    }

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            return if (isApplicable(data)) AndroidResourceFetcher(data, options) else null
        }

        private fun isApplicable(data: Uri): Boolean {
            return data.scheme == SCHEME_ANDROID_RESOURCE
        }
    }

    companion object {
        private const val SCHEME_ANDROID_RESOURCE = "android.resource"
        private const val MIME_TYPE_XML = "text/xml"
    }
}
