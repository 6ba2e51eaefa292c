/*
 * Records a widget install, keeping its size as a string under the size key.
 */
package com.zalvoza.core.data.model.widget

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetInstallEvent(
    @Json(name = "size") val size: String
) : Parcelable
