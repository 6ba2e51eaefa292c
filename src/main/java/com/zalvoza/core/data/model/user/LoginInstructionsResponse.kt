/*
 * Pairs a required LoginResponseType with optional LoginContent read from the JSON key content,
 * which is exposed as loginContent.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginInstructionsResponse(
    @Json(name = "type") val type: LoginResponseType,
    @Json(name = "content") val loginContent: LoginContent? = null
) : Parcelable
