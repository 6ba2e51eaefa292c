// Stand-in for Play services' Wearable CapabilityInfo: the connected watches that advertise a
// capability.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
