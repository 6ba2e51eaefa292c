/*
 * Converts raw bytes into a ProtoRecord through B0_2.S, for ParcelBytes.read to call on storage 1.
 */
package app.proto.parcel

import androidx.health.platform.client.proto.B0_2
import parcels.ProtoParcelable

internal class ProtoRecordParser : (ByteArray) -> ProtoParcelable {
    override fun invoke(bytes: ByteArray): ProtoParcelable = fromBytes(bytes)
    private fun fromBytes(bytes: ByteArray) = ProtoRecord(B0_2.S(bytes))
}
