/*
 * Rebuilds an f0_2 from a parcel by reading field headers up to the end position from M, taking
 * field 2 as an int version and field 3 as a boolean; absent fields stay 0 and false.
 */
package wearable.message;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolStateParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b7.b_2.M(parcel);
        boolean enabled = false;
        int version = 0;
        // Fields are matched by id, not by position, so their order does not matter, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = b7.b_2.D(parcel);
            int fieldId = b7.b_2.v(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    b7.b_2.L(parcel, header);
                } else {
                    enabled = b7.b_2.w(parcel, header);
                }
            } else {
                version = b7.b_2.F(parcel, header);
            }
        }
        b7.b_2.u(parcel, end);
        return new f0_2(version, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new f0_2[size];
    }
}
