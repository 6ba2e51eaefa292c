/*
 * Reads a safe-parcel whose six fields are a phone-factor list, a nested MultiFactorInfoHolder, a
 * string, an n0_2, a HomeViewModel and a TOTP list, and builds a ChatSocketListener from them. Its
 * field numbering differs from MultiFactorInfoHolder's own writeToParcel, so it reads a different
 * parcel layout.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.n0_2;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class MultiFactorInfoHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList phoneFactors = null;
        MultiFactorInfoHolder multiFactorInfoHolder = null;
        String str = null;
        n0_2 info = null;
        HomeViewModel user = null;
        ArrayList totpFactors = null;
        // Fields may arrive in any order and are each read by ID; one that never appears keeps its
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    phoneFactors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    // The nested holder is decoded by MultiFactorInfoHolder.CREATOR, which is
                    // MultiFactorInfoHolderCreatorCompat rather than this class.
                    multiFactorInfoHolder = (MultiFactorInfoHolder) SafeParcelReader.createParcelable(parcel, header, MultiFactorInfoHolder.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    info = (n0_2) SafeParcelReader.createParcelable(parcel, header, n0_2.CREATOR);
                    break;
                case 5:
                    user = (HomeViewModel) SafeParcelReader.createParcelable(parcel, header, HomeViewModel.CREATOR);
                    break;
                case 6:
                    totpFactors = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    // Unknown IDs are skipped by their encoded length, so the loop stays aligned
                    // on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChatSocketListener(phoneFactors, multiFactorInfoHolder, str, info, user, totpFactors);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array type matches the ChatSocketListener objects that createFromParcel returns.
        return new ChatSocketListener[size];
    }
}
