/*
 * Carries a provider ID, a name string, claims derived from that name and a verified flag. It
 * parcels the ID, name and flag for ProviderInfoCreator to read back.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.f_2;

import java.util.Map;

import safeparcel.SafeParcelWriter;

public final class ProviderInfo implements f_2 {
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new ProviderInfoCreator();
    private final String providerId;
    private final String name;
    private Map claims;
    private boolean verified;

    /**
     * Flag-only form, in which the ID, name and claims are all null.
     */
    public ProviderInfo(boolean verified) {
        this.verified = verified;
        this.name = null;
        this.providerId = null;
        this.claims = null;
    }

    public ProviderInfo(String providerId, String name, boolean verified) {
        Preconditions.checkNotEmpty(providerId);
        Preconditions.checkNotEmpty(name);
        this.providerId = providerId;
        this.name = name;
        // Claims are computed from the name by MediatorHelper.toMap at construction, not passed in
        // separately.
        this.claims = MediatorHelper.toMap(name);
        this.verified = verified;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    /**
     * Claims are not written; a reader rebuilding through the three-argument constructor
     * recomputes them from field 2.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getProviderId(), false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeBoolean(parcel, 3, isVerified());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
