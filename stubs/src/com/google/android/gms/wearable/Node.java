// Stand-in for Play services' Wearable Node: a watch connected in WearNetwork.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
