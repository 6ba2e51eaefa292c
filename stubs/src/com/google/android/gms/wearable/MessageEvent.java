// Stand-in for Play services' Wearable MessageEvent: a message between the phone and a watch of
// WearNetwork.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();
}
