/*
 * The host implements this; the click passes only the image URL.
 */
package photo

/**
 * A tap on a progress photo; the listener gets the photo's image URL.
 */
interface PhotoListener {
    fun onMediaClick(mediaUrl: String)
}
