// Replacement for the Estimote SDK: the distance to a beacon.
package com.estimote.sdk;

public class Utils {

    // Metres, by the log-distance path-loss model with exponent 2; -1 when there is no RSSI reading.
    public static double computeAccuracy(Beacon beacon)
    {
        if (beacon.getRssi() == 0) {
            return -1.0;
        }
        return Math.pow(10.0, (beacon.getMeasuredPower() - beacon.getRssi()) / 20.0);
    }
}
