// Stand-in for the Wear data layer's PutDataMapRequest (play-services-wearable): a data item's path
// and its map, before it is put.
package com.google.android.gms.wearable;

public class PutDataMapRequest {
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest() {
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest();
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
