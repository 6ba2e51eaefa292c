/*
 * Carries login analytics fields. Moshi maps them to snake_case JSON keys, and the class is
 * Parcelable so it can pass between Android components.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only testIteration must be supplied; both other fields default to null.
 */
@Parcelize
data class LoginContent(
    /**
     * n번째로 테스트하는 로그인을 기록합니다.
     */
    @Json(name = "test_iteration")
    val testIteration: String,

    /**
     * 교육용 로그인이 표시되었는지 여부를 기록합니다.
     */
    @Json(name = "is_educational_login_shown")
    val isEducationalLoginShown: Boolean? = null,

    @Json(name = "registration_link")
    val registrationLink: String? = null
) : Parcelable
