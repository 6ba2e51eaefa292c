/*
 * Lists the kinds of chat media, each paired with a lowercase text form.
 */
package com.zalvoza.core.data.model.chat.features

enum class ChatMediaType(val text: String) {
    VIDEO("video"),
    IMAGE("image"),
    OTHER("other");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Video" or "" gives OTHER. Any string other
         * than "video" or "image", including "other", also falls through to OTHER.
         */
        fun fromString(asString: String): ChatMediaType {
            return if (asString == "video") {
                VIDEO
            } else if (asString == "image") {
                IMAGE
            } else {
                OTHER
            }
        }
    }
}
