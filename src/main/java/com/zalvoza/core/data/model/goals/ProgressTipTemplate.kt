package com.zalvoza.core.data.model.goals

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The template a progress tip was made from; its image is shown above the tip.
 */
@Parcelize
data class ProgressTipTemplate(
    @Json(name = "url_image") var urlImage: String? = null
) : Parcelable
