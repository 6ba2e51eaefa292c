/*
 * Records packet delivery counts, network quality readings and whether HTTP was used, mapped to
 * snake_case JSON keys for Moshi. In a Parcel it is flattened into two ints, four floats and one
 * int-encoded boolean, and the Parcel constructor, reached through CREATOR, must read them in
 * exactly the order writeToParcel writes them.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MotionPacketSummary (
    @Json(name = "packets_sent") var packetsSent : Int,
    @Json(name = "packets_sent_successfully") var packetsSentSuccessfully : Int,
    @Json(name = "local_network_quality") var localNetworkQuality : Float,
    @Json(name = "network_quality") var networkQuality : Float,
    @Json(name = "packet_drop") var packetDrop : Float,
    @Json(name = "packet_error") var packetError : Float,
    @Json(name = "used_http") var usedHTTP : Boolean
) : Parcelable {

    /**
     * Any nonzero final int reads back as true, which matches the 1 or 0 written for usedHTTP.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packetsSent)
        parcel.writeInt(packetsSentSuccessfully)
        parcel.writeFloat(localNetworkQuality)
        parcel.writeFloat(networkQuality)
        parcel.writeFloat(packetDrop)
        parcel.writeFloat(packetError)
        parcel.writeInt(if (usedHTTP) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotionPacketSummary> {
        override fun createFromParcel(parcel: Parcel): MotionPacketSummary {
            return MotionPacketSummary(parcel)
        }

        override fun newArray(size: Int): Array<MotionPacketSummary?> {
            return arrayOfNulls(size)
        }
    }
}
