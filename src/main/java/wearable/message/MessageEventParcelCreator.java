/*
 * Reads a MessageEventParcel back from a parcel, matching field ids 2 to 5 to the version, path,
 * payload and source node id that MessageEventParcel writes under those ids.
 */
package wearable.message;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = b7.b_2.M(parcel);
        String path = null;
        String sourceNodeId = null;
        byte[] data = null;
        int version = 0;
        // Fields are matched by id, not by position, so their order does not matter; any other id
        // is passed with its header to L.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = b7.b_2.D(parcel);
            switch (b7.b_2.v(readHeader)) {
                case 2:
                    version = b7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    path = b7.b_2.p(parcel, readHeader);
                    break;
                case 4:
                    data = b7.b_2.g(parcel, readHeader);
                    break;
                case 5:
                    sourceNodeId = b7.b_2.p(parcel, readHeader);
                    break;
                default:
                    b7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        // Fields missing from the parcel leave the path, payload and node id null and the version
        // 0.
        b7.b_2.u(parcel, validateObjectHeader);
        return new MessageEventParcel(version, path, data, sourceNodeId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessageEventParcel[size];
    }
}
