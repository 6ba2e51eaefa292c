/*
 * Pairs a credential string with its CredentialsType; unlike its neighbours, it is not parcelable.
 */
package com.zalvoza.core.data.model.user

data class LoginCredentials(
    val credentials: String,
    val type: CredentialsType
)
