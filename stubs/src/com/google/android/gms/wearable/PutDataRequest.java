// Stand-in for Play services' Wearable PutDataRequest: the path and data map that
// DataClient.putDataItem keeps in WearNetwork.
package com.google.android.gms.wearable;

public class PutDataRequest {
    final String path;
    final DataMap dataMap;

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }
}
