// Stand-in for Play services' Wearable MessageClient: a message sent to a watch connected in
// WearNetwork is recorded there; one sent to any other node fails as Play services fails it.
// The listeners receive the messages the watches send (WearNetwork.sendFromWatch).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {
    MessageClient() {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        int requestId = WearNetwork.deliver(nodeId, path, data);
        if (requestId < 0) {
            return Tasks.forException(new ApiException(new Status(NodeClient.TARGET_NODE_NOT_CONNECTED)));
        }
        return Tasks.forResult(requestId);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        WearNetwork.addMessageListener(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(WearNetwork.removeMessageListener(listener));
    }

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }
}
