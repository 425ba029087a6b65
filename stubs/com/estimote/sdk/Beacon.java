// Replacement for the Estimote SDK: one iBeacon as heard in a scan.
package com.estimote.sdk;

import java.util.UUID;

public class Beacon {

    private final UUID mProximityUUID;
    private final int mMajor;
    private final int mMinor;
    private final int mMeasuredPower;
    private final int mRssi;

    public Beacon(UUID proximityUUID, int major, int minor, int measuredPower, int rssi)
    {
        mProximityUUID = proximityUUID;
        mMajor = major;
        mMinor = minor;
        mMeasuredPower = measuredPower;
        mRssi = rssi;
    }

    public UUID getProximityUUID() { return mProximityUUID; }

    public int getMajor() { return mMajor; }

    public int getMinor() { return mMinor; }

    public int getMeasuredPower() { return mMeasuredPower; }

    public int getRssi() { return mRssi; }
}
