/*
 * Parcelable wrapper for a B0_2 proto message, and toProto hands back the wrapped message. CREATOR
 * dispatches on a leading storage int, either decoding inline bytes with B0_2.S or letting
 * ParcelBytes.read rebuild the record through ProtoRecordParser.
 */
package app.proto.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.B0_2
import parcels.ParcelBytes
import parcels.ProtoParcelable

class ProtoRecord(private val proto: B0_2) : ProtoParcelable() {
  override fun toProto(): B0_2 {
    return proto
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProtoRecord> =
      object : Parcelable.Creator<ProtoRecord> {
        // Storage 0 carries the proto bytes inline; 1 hands reading them to ParcelBytes.
        override fun createFromParcel(parcel: Parcel): ProtoRecord? = when (val storage = parcel.readInt()) {
          // A null byte array from the parcel produces a null record.
          0 ->
            parcel.createByteArray()?.let { ProtoRecord(B0_2.S(it)) }
          // The cast is valid because ProtoRecordParser only creates ProtoRecord.
          1 ->
            ParcelBytes.read(parcel, ProtoRecordParser()) as ProtoRecord?
          else -> throw IllegalArgumentException("Unknown storage: $storage")
        }

        override fun newArray(size: Int): Array<ProtoRecord?> {
          return arrayOfNulls(size)
        }
      }
  }
}
