/*
 * Rebuilds a MultiFactorInfoHolder from the safe-parcel its writeToParcel produces: field 1 is the
 * enrollment ID, 2 the factor ID, 3 the phone factors, 4 the TOTP factors and 5 the HomeViewModel.
 * Missing fields stay null and unknown IDs are skipped, then ensureAtEnd checks that the read
 * stopped exactly at the object's end.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class MultiFactorInfoHolderCreatorCompat implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList phoneFactors = null;
        ArrayList totpFactors = null;
        HomeViewModel user = null;
        String enrollmentId = null;
        String factorId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enrollmentId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                factorId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                phoneFactors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            } else if (fieldId == 4) {
                totpFactors = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                user = (HomeViewModel) SafeParcelReader.createParcelable(parcel, header, HomeViewModel.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Goes through the unchecked constructor, so a parcel without field 2 yields a holder
        // whose getFactorId returns null, unlike one built by create.
        return new MultiFactorInfoHolder(enrollmentId, factorId, phoneFactors, totpFactors, user);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiFactorInfoHolder[size];
    }
}
