/*
 * Carries image data as a string and serializes it with Moshi under the key "imageData", because
 * the property has no @Json name.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class UserProfilePicture(
    var imageData: String
) : Parcelable {
    /**
     * Declares JSONException for Java callers, thrown if the Moshi output cannot be parsed into a
     * JSONObject.
     */
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).build()
        val adapter = moshi.adapter(UserProfilePicture::class.java)
        val result = JSONObject(adapter.toJson(this))
        return result
    }
}
