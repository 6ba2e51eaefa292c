/*
 * Moshi JSON qualifier annotation, retained at runtime so Moshi can detect it.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToEmptyString
