// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.GeoParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class GeoResult implements Serializable {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final String query;

    public GeoResult(GeoParsedResult r) {
        latitude = r.getLatitude();
        longitude = r.getLongitude();
        altitude = r.getAltitude();
        query = r.getQuery();
    }
}
