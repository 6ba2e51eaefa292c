/*
 * Function object that turns raw bytes into a ProtoDataRecord, used by ParcelBytes.read for
 * storage 1.
 */
package app.proto.parcel

import androidx.health.platform.client.proto.D0_2
import parcels.ProtoParcelable

internal class ProtoDataRecordParser : ((ByteArray) -> ProtoParcelable) {
    override fun invoke(bytes: ByteArray): ProtoParcelable = fromBytes(bytes)
    private fun fromBytes(bytes: ByteArray) = ProtoDataRecord(D0_2.T(bytes))
}
