// Stand-in for Play services' Wearable DataItem: an item put into WearNetwork's data layer (the
// app reads nothing from it).
package com.google.android.gms.wearable;

public interface DataItem {
}
