/*
 * Describes one media preload: its total size, the time it took, summaries of the audio, video and
 * thumbnail files, and a source label, all mapped from JSON keys. writeToParcel and
 * createFromParcel share one layout. Each nullable field is a presence int followed by its value,
 * and each nested summary is written inline by its own writeToParcel.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The source default applies only when a caller leaves source out. createFromParcel always passes
 * the string it reads, so a null that was written stays null.
 */
data class MediaPreloadedEvent(
    @Json(name = "size_bytes") val sizeInBytes: Int? = null,
    @Json(name = "time_elapsed_ms") val timeElapsedMs: Long? = null,
    @Json(name = "audio_files") val audioFiles: AudioFiles? = null,
    @Json(name = "video_files") val videoFiles: VideoFiles? = null,
    @Json(name = "thumbnail_files") val thumbnailFiles: ThumbnailFiles? = null,
    @Json(name = "source") val source: String? = "background_process",
) : Parcelable {

    /**
     * Nested summaries get no extra framing, so a reader must consume exactly what each nested
     * writer produced before it reads the next flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sizeInBytes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sizeInBytes)
        }
        if (timeElapsedMs == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(timeElapsedMs)
        }
        if (audioFiles == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            audioFiles.writeToParcel(dest, flags)
        }
        if (videoFiles == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            videoFiles.writeToParcel(dest, flags)
        }
        if (thumbnailFiles == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            thumbnailFiles.writeToParcel(dest, flags)
        }
        // The source comes last and has no flag because a Parcel string encodes null directly.
        dest.writeString(source)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaPreloadedEvent> {
        override fun createFromParcel(parcel: Parcel) = MediaPreloadedEvent(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else AudioFiles.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else VideoFiles.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else ThumbnailFiles.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaPreloadedEvent?>(size)
    }

}
