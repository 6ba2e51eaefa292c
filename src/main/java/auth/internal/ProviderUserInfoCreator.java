/*
 * Decodes a safe-parcel of seven strings and one boolean, keyed by field IDs 1 to 8, into a
 * ProviderUserInfo. Reading runs until the position reaches the end taken from the object header,
 * and ensureAtEnd then confirms the read stopped exactly there.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class ProviderUserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Locals are named by parcel field ID, not by constructor position; field7 is the only
        // non-string and defaults to false.
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field8 = null;
        boolean field7 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A field absent from the parcel keeps its null or false default. For example, a
            // parcel with only fields 1 and 7 yields a ProviderUserInfo with those two set and
            // every other argument null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping unknown IDs lets the loop move on to the next header instead of
                    // failing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Parcel fields 3 and 5 go to the constructor's fifth and third arguments.
        return new ProviderUserInfo(field1, field2, field5, field4, field3, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProviderUserInfo[size];
    }
}
