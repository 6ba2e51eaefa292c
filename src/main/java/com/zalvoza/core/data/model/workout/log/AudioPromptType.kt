/*
 * Lists audio prompt events, each paired with a lowercase code string. The enum is parcelled by
 * its constant name, and fromString maps a code string back to its constant.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

enum class AudioPromptType(val text: String):Parcelable {
    RENDER_ERROR("render_error"),
    REMOTE_ERROR("remote_error"),
    PLAYER_ERROR("player_error"),
    VOICE_PROMPT_EXPIRED("voice_prompt_expired"),
    FOCUS_REQUEST_GRANTED("focus_request_granted"),
    FOCUS_REQUEST_FAILED("focus_request_failed"),
    FOCUS_REQUEST_DELAYED("focus_request_delayed"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name rather than text because createFromParcel uses valueOf, which
        // throws on a name that matches no constant.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AudioPromptType> {
        override fun createFromParcel(parcel: Parcel): AudioPromptType {
            // The !! throws if the parcel holds a null string at this position.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AudioPromptType?> {
            return arrayOfNulls(size)
        }

        /**
         * Only exact, case-sensitive codes match. Any other string, such as "RENDER_ERROR", yields
         * UNKNOWN instead of throwing.
         */
        fun fromString(asString:String):AudioPromptType{
            return when(asString){
                "render_error"-> RENDER_ERROR
                "remote_error"-> REMOTE_ERROR
                "player_error"-> PLAYER_ERROR
                "voice_prompt_expired"-> VOICE_PROMPT_EXPIRED
                "focus_request_granted"-> FOCUS_REQUEST_GRANTED
                "focus_request_failed"-> FOCUS_REQUEST_FAILED
                "focus_request_delayed"-> FOCUS_REQUEST_DELAYED
                else->UNKNOWN
            }
        }
    }
}
