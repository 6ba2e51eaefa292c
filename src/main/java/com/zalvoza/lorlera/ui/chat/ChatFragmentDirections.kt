/*
 * Builds the navigation actions that leave the chat screen, each pairing a fixed action id from
 * R.id with a Bundle of arguments. Companion factories construct private data classes and return
 * them only as NavDirections, so callers hand them to navigation without seeing the concrete
 * types. Every arguments read builds a new Bundle from the stored value. Because the classes are
 * data classes, two actions with equal arguments compare equal.
 */
package com.zalvoza.lorlera.ui.chat

import android.os.Bundle
import com.zalvoza.lorlera.R
import androidx.navigation.NavDirections

/**
 * The private constructor and abstract modifier mean no instance exists; only the companion
 * factories are reachable.
 */
abstract class ChatFragmentDirections private constructor() {
    private data class ActionChatFragmentToBookmarksFragment(
        val userId: String
    ) : NavDirections {
        /**
         * The id is fixed per class, so the only thing that varies between instances is the userId
         * placed in the arguments.
         */
        override val actionId: Int = R.id.action_chatFragment_to_BookmarksFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A new Bundle is built on every get, so a caller that changes the returned Bundle
            // does not affect later reads.
            val result = Bundle()
            result.putString("userId", this.userId)
            return result
        }
    }

    /**
     * The flag is stored under the literal key "isExistingUser"; renaming it here changes what the
     * receiving side must look up.
     */
    private data class ActionChatFragmentToChatGuidelinesFragment(
        val isExistingUser: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_chatGuidelinesFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isExistingUser", this.isExistingUser)
            return result
        }
    }

    private data class ActionChatFragmentToChatMediaFragment(
        val userId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_chatMediaFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("userId", this.userId)
            return result
        }
    }

    private data class ActionChatFragmentToLinksFragment(
        val userId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_LinksFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("userId", this.userId)
            return result
        }
    }

    /**
     * Play-video and show-image both carry their single value under the same "mediaUrl" key and
     * differ only in action id.
     */
    private data class ActionChatFragmentToPlayVideoFragment(
        val mediaUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_playVideoFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mediaUrl", this.mediaUrl)
            return result
        }
    }

    private data class ActionChatFragmentToSearchFragment(
        val userId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_SearchFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("userId", this.userId)
            return result
        }
    }

    private data class ActionChatFragmentToShowImageFragment(
        val mediaUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_showImageFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mediaUrl", this.mediaUrl)
            return result
        }
    }

    /**
     * The factories return the NavDirections interface, which keeps the concrete action classes private to
     * this file.
     */
    companion object {
        /** Without a coach the chat hands over to the guidelines screen. */
        fun actionToNoCoach(noCoach: Boolean): NavDirections = ActionChatFragmentToChatGuidelinesFragment(noCoach)
        
        /**
         * Builds the same class as actionToNoCoach, so actionToNoCoach(true) equals
         * actionToChatGuidelines(true), and the noCoach value ends up under the "isExistingUser"
         * key.
         */
        fun actionToChatGuidelines(isExistingUser: Boolean): NavDirections =
            ActionChatFragmentToChatGuidelinesFragment(isExistingUser)

        /**
         * Search, links, chat media and bookmarks all take one userId under the "userId" key; only
         * the action id chosen by the class differs.
         */
        fun actionToSearch(userId: String): NavDirections =
            ActionChatFragmentToSearchFragment(userId)

        fun actionToLinks(userId: String): NavDirections = ActionChatFragmentToLinksFragment(userId)

        fun actionToChatMedia(userId: String): NavDirections =
            ActionChatFragmentToChatMediaFragment(userId)

        fun actionToBookmarks(userId: String): NavDirections =
            ActionChatFragmentToBookmarksFragment(userId)

        /**
         * The URL is passed through unchanged; no check is made that it is non-empty.
         */
        fun actionToPlayVideo(mediaUrl: String): NavDirections =
            ActionChatFragmentToPlayVideoFragment(mediaUrl)

        fun actionToShowImage(mediaUrl: String): NavDirections =
            ActionChatFragmentToShowImageFragment(mediaUrl)
    }
}
