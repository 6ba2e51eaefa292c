/*
 * Serializable user kinds, each carrying a fixed integer id.
 */
package com.zalvoza.shared.data.user

import kotlinx.serialization.Serializable

@Serializable
enum class UserType(val id: Int) {
    UNKNOWN(0),
    DEV(1),
    CAB(2),
    PROD(3)
}
