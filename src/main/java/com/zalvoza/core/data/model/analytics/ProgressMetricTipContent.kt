package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * timeViewedSec is sent under the JSON key time_viewed, so the seconds unit is carried only by the
 * property name.
 */
@Parcelize
data class ProgressMetricTipContent(
    /**
     * 이 tip 이 유저에게 도움이 됐는지 여부를 확인합니다
     */
    @Json(name = "helpful")
    val helpful: Boolean,

    /**
     * 유저가 해당 팁을 보는데 사용한 시간을 확인합니다.
     */
    @Json(name = "time_viewed")
    val timeViewedSec: Float,

    @Json(name = "source")
    val source: String
) : Parcelable
