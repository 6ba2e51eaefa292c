/*
 * Reads UserSession's three safe-parcel fields, a HomeViewModel, a ProviderInfo and an n0_2, each
 * through its own CREATOR. It hands them to the package constructor without recomputing anything.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.n0_2;

import safeparcel.SafeParcelReader;

public final class UserSessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HomeViewModel user = null;
        ProviderInfo providerInfo = null;
        n0_2 userInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                user = (HomeViewModel) SafeParcelReader.createParcelable(parcel, header, HomeViewModel.CREATOR);
            } else if (fieldId == 2) {
                providerInfo = (ProviderInfo) SafeParcelReader.createParcelable(parcel, header, ProviderInfo.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                userInfo = (n0_2) SafeParcelReader.createParcelable(parcel, header, n0_2.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field missing from the parcel arrives as null, since the package constructor does no
        // checks.
        return new UserSession(user, providerInfo, userInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserSession[size];
    }
}
