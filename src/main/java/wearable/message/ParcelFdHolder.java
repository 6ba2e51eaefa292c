/*
 * Holds a version and a ParcelFileDescriptor and writes them as fields 2 and 3, which
 * ParcelFdCreator reads back.
 */
package wearable.message;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFdHolder extends b7.a_2 {
    public static final Parcelable.Creator<ParcelFdHolder> CREATOR = new ParcelFdCreator();
    public final int version;
    public final ParcelFileDescriptor descriptor;

    public ParcelFdHolder(int version, ParcelFileDescriptor descriptor) {
        this.version = version;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = b7.c_2.a(parcel);
        b7.c_2.u(parcel, 2, this.version);
        // The incoming write flags are forwarded along with the descriptor rather than being
        // replaced.
        b7.c_2.C(parcel, 3, this.descriptor, flags, false);
        b7.c_2.b(parcel, headerStart);
    }
}
