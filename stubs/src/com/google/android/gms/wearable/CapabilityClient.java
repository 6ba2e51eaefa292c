// Stand-in for Play services' Wearable CapabilityClient: the capabilities that the watches
// connected in WearNetwork advertise. Every watch there is reachable, so both filters answer the
// connected watches; a listener hears of each watch that connects with its capability.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient() {
    }

    public Task<CapabilityInfo> getCapability(String name, int nodeFilter) {
        return Tasks.forResult(WearNetwork.capability(name));
    }

    /**
     * Only WearNetwork.connectWatch fires this listener, and WearNetwork.reset drops it without a
     * call, whereas Play services also reports a capability that a node loses.
     */
    public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
        WearNetwork.addCapabilityListener(listener, capability);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        return Tasks.forResult(WearNetwork.removeCapabilityListener(listener));
    }

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }
}
