/*
 * Wraps a single Instant as a request body and turns it into an org.json JSONObject by serializing
 * through Moshi to text and parsing that text back.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.time.Instant

@Parcelize
data class UpdateDatePressedJoinCommunity (
	@Json(name = "date_pressed_join_community")
	val datePressedJoinCommunity: Instant
): Parcelable {
	fun asJson(): JSONObject {
		// Moshi has no built-in adapter for java.time.Instant, so InstantAdapter is registered for
		// the datePressedJoinCommunity field.
		val moshi = Moshi.Builder().add(AdapterFactory()).add(InstantAdapter()).build()
		val adapter: JsonAdapter<UpdateDatePressedJoinCommunity> = moshi.adapter(UpdateDatePressedJoinCommunity::class.java)
		// The JSON has one key, date_pressed_join_community, and its value is whatever
		// InstantAdapter writes.
		return JSONObject(adapter.toJson(this))
	}
}
