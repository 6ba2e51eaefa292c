/*
 * Holds a login button's optional url and action, both null by default.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginButtonContent(
    @Json(name = "url") var url: String? = null,
    @Json(name = "action") var action: ButtonAction? = null,
): Parcelable
