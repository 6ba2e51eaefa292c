/*
 * Lists the two login response kinds, each paired with its lowercase text.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LoginResponseType(val text: String) : Parcelable {
    DIALOG("dialog"),
    ACTION("action")
}
