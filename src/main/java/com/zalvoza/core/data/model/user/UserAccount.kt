/*
 * Account payload with a required plan and a dashboard left null when absent.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAccount(
    @Json(name = "plan") val plan: UserPlan,
    @Json(name = "dashboard") val dashboard: Dashboard? = null
) : Parcelable
