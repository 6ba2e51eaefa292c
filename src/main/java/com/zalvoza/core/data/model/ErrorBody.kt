/*
 * Holds an error response's status code, error and message, and parses raw response text into one;
 * fromJson never throws, and on any failure it returns the raw text as the message.
 */
package com.zalvoza.core.data.model

import android.os.Parcelable
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ErrorAdapter
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorBody(
    var statusCode: Int = 0,
    var error: String? = "",
    var message: String? = ""
) : Parcelable {

    companion object {
        // Falls back to the raw text as the message when it cannot be parsed.
        fun fromJson(jsonString: String?): ErrorBody {
            return try {
                jsonString?.let {
                    // A new Moshi is built on each call. NullToEmptyStringAdapter is added before
                    // the reflective factory, so Moshi consults it first. Lenient mode accepts
                    // loosely formed JSON.
                    Moshi.Builder()
                        .add(NullToEmptyStringAdapter())
                        .add(ErrorAdapter())
                        .build()
                        .adapter(ErrorBody::class.java)
                        .lenient()
                        .fromJson(it)
                        ?: ErrorBody(message = jsonString)
                } ?: ErrorBody(message = jsonString)
            } catch (e: Exception) {
                ErrorBody(message = jsonString)
            }
        }
    }

}
