/*
 * Bundles a HomeViewModel, a ProviderInfo chosen from its provider entries and the n0_2 it
 * reports, and parcels all three for UserSessionCreator. The public constructor derives the
 * ProviderInfo and n0_2 from the HomeViewModel, while the package constructor takes all three as
 * given.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.f_2;
import com.google.firebase.auth.h_2;
import com.google.firebase.auth.n0_2;
import com.google.firebase.auth.x_2;

import java.util.List;

import safeparcel.SafeParcelWriter;

public final class UserSession implements h_2 {
    public static final Parcelable.Creator<UserSession> CREATOR = new UserSessionCreator();
    private HomeViewModel providerInfo;
    private ProviderInfo metadata;
    private n0_2 userInfo;

    public UserSession(HomeViewModel userInfo) {
        HomeViewModel homeViewModel = (HomeViewModel) Preconditions.checkNotNull(userInfo);
        this.providerInfo = homeViewModel;
        List providerUserInfos = homeViewModel.getProviderUserInfos();
        this.metadata = null;
        // The last provider entry that carries raw user info wins.
        for (int i = 0; i < providerUserInfos.size(); i++) {
            // For entries A (raw info), B (empty) and C (raw info), ProviderInfo objects are built
            // for A and then C, and C's is kept.
            if (!TextUtils.isEmpty(((ProviderUserInfo) providerUserInfos.get(i)).getRawUserInfo())) {
                this.metadata = new ProviderInfo(((ProviderUserInfo) providerUserInfos.get(i)).getProviderId(), ((ProviderUserInfo) providerUserInfos.get(i)).getRawUserInfo(), userInfo.isVerified());
            }
        }
        // When no entry carries raw info, or the list is empty, the flag-only ProviderInfo is
        // used, so this constructor never leaves getProviderInfo returning null.
        if (this.metadata == null) {
            this.metadata = new ProviderInfo(userInfo.isVerified());
        }
        this.userInfo = userInfo.getUserInfo();
    }

    /**
     * No checks are made, so any argument may be null; UserSessionCreator passes whatever the
     * parcel held.
     */
    UserSession(HomeViewModel userInfo, ProviderInfo metadata, n0_2 info) {
        this.providerInfo = userInfo;
        this.metadata = metadata;
        this.userInfo = info;
    }

    @Override
    public final x_2 A() {
        return this.providerInfo;
    }

    public final f_2 getProviderInfo() {
        return this.metadata;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field IDs 1 to 3 must stay in step with the reads in UserSessionCreator.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.providerInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.userInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
