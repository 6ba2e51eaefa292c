/*
 * Models a reaction change for one message, with a reaction list that starts empty and may be
 * null, and turns itself into an org.json object through a Moshi JSON string.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class MessageReactionUpdate(
    @Json(name = "message_id")
    var messageId: String,
    @Json(name = "reactions")
    var reactionList: List<MessageReaction>? = ArrayList(),
) : Parcelable {
    fun asJson(): JSONObject {
        // Moshi tries adapters in the order they are added, so InstantAdapter comes before the
        // reflective factory; a new builder is made on each call.
        val moshi = Moshi.Builder().add(InstantAdapter()).add(AdapterFactory()).build()
        val jsonAdapter = moshi.adapter(MessageReactionUpdate::class.java)
        return JSONObject(jsonAdapter.toJson(this))
    }
}
