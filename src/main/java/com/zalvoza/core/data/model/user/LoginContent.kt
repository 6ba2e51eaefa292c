/*
 * Holds the title, body, buttons and action for login, read from JSON and parcelable; any field
 * may be absent and then stays null.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginContent(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "buttons") val buttons: List<LoginButton>? = null,
    @Json(name = "action") var action: LoginAction? = null
) : Parcelable
