/*
 * Receives media-grid taps as a URL string, with one callback for each kind of media.
 */
package app.chatmedia

/**
 * Taps on the chat media grid: a video opens the player, an image the image screen; each gets the
 * item's media URL.
 */
interface MediaClickListener {
    fun onVideoClicked(mediaUrl: String)

    fun onImageClicked(mediaUrl: String)
}
