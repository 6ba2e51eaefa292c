/*
 * Carries only the user id for a login-instructions request, and is parcelable.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginInstructionsRequest(
    val userId: String
) : Parcelable
