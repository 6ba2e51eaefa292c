/*
 * Builds the navigation directions that open the photo screen with a mediaUrl argument. Both
 * factory methods return the same private action type with the same action id, so the global route
 * and the photo-details route give identical directions.
 */
package com.zalvoza.lorlera.ui.progress.goal.photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class ShowPhotoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalShowPhotoFragment(mediaUrl: String): NavDirections =
            actionPhotoProgressDetailsToShowPhotoFragment(mediaUrl)
        
        fun actionPhotoProgressDetailsToShowPhotoFragment(mediaUrl: String): NavDirections = ActionPhotoProgressDetailsToShowPhotoFragment(mediaUrl)
    }

    private class ActionPhotoProgressDetailsToShowPhotoFragment(
        private val mediaUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_photo_progress_details_to_show_photo_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A fresh Bundle is built on each read, holding the URL under the mediaUrl key
                // that the photo screen reads through its navArgs.
                result.putString("mediaUrl", this.mediaUrl)
                return result
            }

        /**
         * Equality and hash depend only on mediaUrl, so two directions for the same URL compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionPhotoProgressDetailsToShowPhotoFragment) return false
            if (mediaUrl != other.mediaUrl) return false
            return true
        }

        override fun hashCode(): Int = mediaUrl.hashCode()

        override fun toString(): String = "ActionPhotoProgressDetailsToShowPhotoFragment(mediaUrl=$mediaUrl)"
    }
}
