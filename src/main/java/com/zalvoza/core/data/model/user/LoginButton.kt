package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/*
{
  "label": "My concealed button!",
  "variant": "negative",
  "type": "url",
  "content": {
  }
}
 */
@Parcelize
data class LoginButton(
    @Json(name = "label") var label: String,
    @Json(name = "variant") val variant: LoginButtonVariant,
    @Json(name = "type") val type: LoginButtonType,
    @Json(name = "content") val content: LoginButtonContent
) : Parcelable
