/*
 * Builds the navigation actions that leave the chat media screen. Each companion factory wraps a
 * media URL in a private NavDirections, and its arguments getter puts the URL under the key
 * "mediaUrl", which the destination screen must read under that same key.
 */
package com.zalvoza.lorlera.ui.chat.media

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
public abstract class ChatMediaFragmentDirections private constructor() {
    public companion object {
        public fun actionToPlayVideo(mediaUrl: String): NavDirections =
            ActionChatMediaFragmentToPlayVideoFragment(mediaUrl)

        public fun actionToShowImage(mediaUrl: String): NavDirections =
            ActionChatMediaFragmentToShowImageFragment(mediaUrl)
    }

    private data class ActionChatMediaFragmentToPlayVideoFragment(
        private val mediaUrl: String
    ) : NavDirections {
        /**
         * Resolved against the navigation graph when the controller navigates.
         */
        public override val actionId: Int =
            R.id.action_chat_media_fragment_to_play_video_fragment

        public override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle from the stored URL.
                val result = Bundle()
                result.putString("mediaUrl", this.mediaUrl)
                return result
            }

        override fun toString(): String =
            "ActionChatMediaFragmentToPlayVideoFragment(mediaUrl=$mediaUrl)"
    }

    /**
     * Same shape as the video action, but uses the show-image action id.
     */
    private data class ActionChatMediaFragmentToShowImageFragment(
        private val mediaUrl: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_chat_media_fragment_to_show_image_fragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mediaUrl", this.mediaUrl)
                return result
            }

        override fun toString(): String =
            "ActionChatMediaFragmentToShowImageFragment(mediaUrl=$mediaUrl)"
    }
}
