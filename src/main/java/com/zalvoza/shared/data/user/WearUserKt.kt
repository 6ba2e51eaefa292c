/*
 * Maps each UserType to its lowercase name; the when is exhaustive, so a new constant fails
 * compilation until handled here.
 */
@file:JvmName("WearUserKt")

package com.zalvoza.shared.data.user

fun UserType.asString(): String {
    return when (this) {
        UserType.UNKNOWN -> "unknown"
        UserType.DEV -> "dev"
        UserType.CAB -> "cab"
        UserType.PROD -> "prod"
    }
}
