/*
 * Reads the same layout as ParcelFdCreator, with field 2 as the int version and field 3 as a
 * ParcelFileDescriptor, but builds an a0_2 instead of a ParcelFdHolder.
 */
package wearable.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFdResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = b7.b_2.M(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int version = 0;
        // Unknown ids go with their header to L, and the order of the fields does not matter.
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
        // Absent fields leave the version 0 and the descriptor null.
        b7.b_2.u(parcel, validateObjectHeader);
        return new a0_2(version, parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new a0_2[size];
    }
}
