// Replacement for the Estimote SDK: the beacons of one proximity UUID, and of a major and minor
// where they are not null.
package com.estimote.sdk;

import java.util.UUID;

public class Region {

    private final UUID mProximityUUID;
    private final Integer mMajor;
    private final Integer mMinor;

    /**
     * Drops identifier, unlike the Estimote SDK's Region, which keeps it for getIdentifier.
     */
    public Region(String identifier, UUID proximityUUID, Integer major, Integer minor)
    {
        mProximityUUID = proximityUUID;
        mMajor = major;
        mMinor = minor;
    }

    boolean contains(Beacon beacon)
    {
        return mProximityUUID.equals(beacon.getProximityUUID())
                && (mMajor == null || mMajor == beacon.getMajor())
                && (mMinor == null || mMinor == beacon.getMinor());
    }
}
