/*
 * Distinguishes two credential kinds, EMAIL and PHONE, with no further data.
 */
package com.zalvoza.core.data.model.user

import androidx.annotation.Keep

@Keep
enum class CredentialsType {
    EMAIL,
    PHONE
}
