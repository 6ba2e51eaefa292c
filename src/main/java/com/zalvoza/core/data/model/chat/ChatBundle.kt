/*
 * Carries a chat's name, user and coach ids, and an optional headshot URL and prefilled text, as a
 * Parcelable.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatBundle(
    var chatName: String,
    var userId: String,
    var coachId: String,
    var headshotUrl: String? = null,
    var prepopulateText: String? = null
) : Parcelable
