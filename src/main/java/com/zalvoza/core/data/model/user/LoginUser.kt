/*
 * Holds a user id and account for login, read from JSON or copied from a User.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginUser(
    @Json(name = "user_id") var userId: String,
    @Json(name = "account") var account: UserAccount
) : Parcelable {

    companion object {
        fun fromUser(user: User): LoginUser {
            return LoginUser(userId = user.userId, account = user.account)
        }
    }

    val isFreemiumUser: Boolean
        get() {
            // A null planId yields false; otherwise any planId containing freemium counts, matched
            // case-sensitively.
            return account.plan.planId?.contains("freemium") == true
        }
}
