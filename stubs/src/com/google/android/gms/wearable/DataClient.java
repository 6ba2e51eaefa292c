// Stand-in for Play services' Wearable DataClient: each data item put is kept in WearNetwork by
// its path (the data layer keeps items while no watch is connected, so putting always succeeds).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {
    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        // The returned item has no URI or data, unlike the one Play services returns.
        return Tasks.forResult(WearNetwork.putData(request.path, request.dataMap));
    }
}
