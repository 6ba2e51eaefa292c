// Stand-in for Play services' Wearable NodeClient: the watches connected in WearNetwork.
// getCompanionPackageForNode is called by wear-remote-interactions' RemoteActivityHelper.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class NodeClient {
    /** WearableStatusCodes.TARGET_NODE_NOT_CONNECTED */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(WearNetwork.connectedNodes());
    }

    /** No companion app is installed for the watches here: a connected node answers null. */
    public Task<String> getCompanionPackageForNode(String nodeId) {
        if (!WearNetwork.isConnected(nodeId)) {
            return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED)));
        }
        return Tasks.forResult(null);
    }
}
