/*
 * Holds E_2 entries as two typed lists in parcelable form: fromList splits a mixed list by runtime
 * type into an M_2 list and a P_2 list, writeToParcel writes them as two numbered fields, and
 * flatten joins them into one list. The constructor turns null lists into empty ones, so the other
 * methods iterate without null checks.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

import com.google.firebase.auth.E_2;
import com.google.firebase.auth.M_2;
import com.google.firebase.auth.P_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserInfoList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserInfoList> CREATOR = new UserInfoListCreator();
    private final List<M_2> firstInfos;
    private final List<P_2> secondInfos;

    UserInfoList(List<M_2> firstInfos, List<P_2> secondInfos) {
        this.firstInfos = firstInfos == null ? new ArrayList<>() : firstInfos;
        this.secondInfos = secondInfos == null ? new ArrayList<>() : secondInfos;
    }

    /**
     * Returns null, not an empty instance, for a null or empty input. Entries that are neither M_2
     * nor P_2 are dropped, and one that is both goes only to the first list.
     */
    public static UserInfoList fromList(List<E_2> userInfos) {
        if (userInfos != null && !userInfos.isEmpty()) {
            List<M_2> firstInfoList = new ArrayList<>();
            List<P_2> providerDataList = new ArrayList<>();
            Iterator its = userInfos.iterator();

            while(its.hasNext()) {
                E_2 info = (E_2)its.next();
                if (info instanceof M_2) {
                    firstInfoList.add((M_2)info);
                } else if (info instanceof P_2) {
                    providerDataList.add((P_2)info);
                }
            }

            return new UserInfoList(firstInfoList, providerDataList);
        } else {
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 1 and 2 tie each list to its place in the parcel; changing them changes the
        // written format.
        SafeParcelWriter.writeList(dest, 1, this.firstInfos, false);
        SafeParcelWriter.writeList(dest, 2, this.secondInfos, false);
        SafeParcelWriter.finishObjectHeader(dest, beginHeader);
    }

    /**
     * Returns a new list with all M_2 entries before all P_2 entries, so fromList's input order is
     * lost: [P_2 a, M_2 b, P_2 c] comes back as [b, a, c].
     */
    public final List<E_2> flatten() {
        List<E_2> flattenedList = new ArrayList<>();
        Iterator<M_2> firstIterator = this.firstInfos.iterator();

        while(firstIterator.hasNext()) {
            M_2 firstInfo = firstIterator.next();
            flattenedList.add(firstInfo);
        }

        Iterator<P_2> secondIterator = this.secondInfos.iterator();

        while(secondIterator.hasNext()) {
            P_2 info = secondIterator.next();
            flattenedList.add(info);
        }

        return flattenedList;
    }
}
