/*
 * Reads a ParcelFdHolder from a parcel: field 2 is the int version and field 3 is a
 * ParcelFileDescriptor decoded with that class's CREATOR, matching what ParcelFdHolder writes.
 */
package wearable.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = b7.b_2.M(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int version = 0;
        // Ids other than 2 and 3 go with their header to L, and the fields may arrive in any
        // order.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = b7.b_2.D(parcel);
            switch (b7.b_2.v(readHeader)) {
                case 2:
                    version = b7.b_2.F(parcel, readHeader);
                    break;
                case 3:
                    parcelFileDescriptor = (ParcelFileDescriptor) b7.b_2.o(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    b7.b_2.L(parcel, readHeader);
                    break;
            }
        }
        // A missing field 3 leaves the descriptor null, and a missing field 2 leaves the version
        // 0.
        b7.b_2.u(parcel, validateObjectHeader);
        return new ParcelFdHolder(version, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelFdHolder[size];
    }
}
