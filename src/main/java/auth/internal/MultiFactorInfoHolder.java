/*
 * Groups a user's second factors by kind, together with an optional enrollment ID, a factor ID and
 * a HomeViewModel, and writes them as a safe-parcel that MultiFactorInfoHolderCreatorCompat reads
 * back. The create method sorts a mixed MultiFactorInfo list into phone and TOTP lists. The
 * five-argument constructor is the path the parcel reader uses, and it takes its values unchecked.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

import safeparcel.SafeParcelWriter;

public final class MultiFactorInfoHolder extends com.google.firebase.auth.G_2 {
    public static final Parcelable.Creator<MultiFactorInfoHolder> CREATOR = new MultiFactorInfoHolderCreatorCompat();

    private String enrollmentId;
    private String factorId;
    private List phoneFactors;
    private List totpFactors;
    private HomeViewModel userInfo;

    private MultiFactorInfoHolder() {
    }

    /**
     * Takes values as given, including null lists; MultiFactorInfoHolderCreatorCompat builds
     * holders through here.
     */
    MultiFactorInfoHolder(String enrollmentId, String factorId, List phoneFactors, List totpFactors, HomeViewModel userInfo) {
        this.enrollmentId = enrollmentId;
        this.factorId = factorId;
        this.phoneFactors = phoneFactors;
        this.totpFactors = totpFactors;
        this.userInfo = userInfo;
    }

    /**
     * Needs a non-null list and a non-empty factorId, and an empty list gives two empty lists.
     * Enrollment ID and userInfo stay null, so hasEnrollmentId is false for holders made here.
     */
    public static MultiFactorInfoHolder create(List list, String factorId) {
        Preconditions.checkNotNull(list);
        Preconditions.checkNotEmpty(factorId);
        MultiFactorInfoHolder createFromList = new MultiFactorInfoHolder();
        createFromList.phoneFactors = new ArrayList();
        createFromList.totpFactors = new ArrayList();
        for (MultiFactorInfo info : (List<MultiFactorInfo>) list) {
            if (info instanceof PhoneMultiFactorInfo) {
                createFromList.phoneFactors.add((PhoneMultiFactorInfo) info);
            } else if (info instanceof TotpMultiFactorInfo) {
                createFromList.totpFactors.add((TotpMultiFactorInfo) info);
            } else {
                // One unsupported entry aborts the whole call, and factors already sorted are
                // dropped with the half-built holder.
                throw new IllegalArgumentException("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: " + info.j2());
            }
        }
        createFromList.factorId = factorId;
        return createFromList;
    }

    public final String getEnrollmentId() {
        return this.enrollmentId;
    }

    public final boolean hasEnrollmentId() {
        return this.enrollmentId != null;
    }

    /**
     * Field IDs 1 to 5 must match the reads in MultiFactorInfoHolderCreatorCompat; renumbering one
     * side alone loses or misplaces fields.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.enrollmentId, false);
        SafeParcelWriter.writeString(parcel, 2, this.factorId, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.phoneFactors, false);
        SafeParcelWriter.writeTypedList(parcel, 4, this.totpFactors, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.userInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final String getFactorId() {
        return this.factorId;
    }
}
