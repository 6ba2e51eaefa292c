package app.photo

/**
 * Told the address of a tapped progress photo.
 */
interface PhotoClickListener {
    fun onPhotoClick(url: String)
}
