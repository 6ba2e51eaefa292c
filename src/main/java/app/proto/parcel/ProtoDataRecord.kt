/*
 * Wraps a D0_2 proto message as a Parcelable, and toProto returns the same message. CREATOR reads
 * a leading storage int. It either decodes inline bytes with D0_2.T or delegates to
 * ParcelBytes.read with a ProtoDataRecordParser, and any other tag throws.
 */
package app.proto.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.D0_2
import parcels.ParcelBytes
import parcels.ProtoParcelable

class ProtoDataRecord(private val proto: D0_2) : ProtoParcelable() {
    override fun toProto(): D0_2 {
        return proto
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtoDataRecord> =
            object : Parcelable.Creator<ProtoDataRecord> {
                // Storage 0 carries the proto bytes inline; 1 hands reading them to ParcelBytes.
                override fun createFromParcel(parcel: Parcel): ProtoDataRecord? =
                    when (val storage = parcel.readInt()) {
                        // If createByteArray returns null, the result is a null record rather than
                        // an exception.
                        0 ->
                            parcel.createByteArray()?.let { ProtoDataRecord(D0_2.T(it)) }
                        // The cast holds because ProtoDataRecordParser always builds
                        // ProtoDataRecord instances.
                        1 ->
                            ParcelBytes.read(parcel, ProtoDataRecordParser()) as ProtoDataRecord?
                        else -> throw IllegalArgumentException("Unknown storage: $storage")
                    }

                // Elements start null for the framework to fill.
                override fun newArray(size: Int): Array<ProtoDataRecord?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
