/*
 * Reads ProviderInfo's three safe-parcel fields and rebuilds it through the checking constructor,
 * which also recomputes the claims from the name.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class ProviderInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        boolean verified = false;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                providerId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                verified = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields 1 and 2 must be present and non-empty, or the constructor's checkNotEmpty throws;
        // a missing field 3 leaves verified false.
        return new ProviderInfo(providerId, name, verified);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProviderInfo[size];
    }
}
