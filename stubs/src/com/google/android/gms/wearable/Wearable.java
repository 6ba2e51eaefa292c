// Stand-in for Play services' Wearable entry point (play-services-wearable does not run under
// Robolectric, which has no Play services): hands out the clients the app calls, which answer
// from WearNetwork. Only the members the app and wear-remote-interactions call.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
