/*
 * Relays Estimote beacon ranging results to a Unity scene through one lazily created shared
 * instance. InitEstimote builds the BeaconManager, region and ranging listener. StartScanning then
 * connects and starts ranging, and StopScanning stops ranging and disconnects. Each ranging pass
 * becomes a JSON array of beacon objects, which is sent to Unity's "EstimoteUnity" object. The
 * mHasInitialized flag blocks start and stop until an InitEstimote call has parsed a valid UUID.
 */
package uk.co.weldevan.estimoteunityandroidplugin;

import android.content.Context;
import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.SystemRequirementsChecker;
import com.estimote.sdk.Utils;
import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.JsonArray;
import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.UUID;

public class EstimoteUnityAndroidPlugin {

    private static EstimoteUnityAndroidPlugin sInstance;

    private Context mContext;
    private BeaconManager mBeaconManager;
    private Region mRegion;

    /**
     * Set only once a UUID parses, so StartScanning and StopScanning do nothing before then.
     */
    private boolean mHasInitialized = false;

    private static String TAG = EstimoteUnityAndroidPlugin.class.getSimpleName();

    public static EstimoteUnityAndroidPlugin Instance()
    {
        // The first call creates the instance, and later calls return that same object.
        if (sInstance == null) {
            sInstance = new EstimoteUnityAndroidPlugin();
        }
        return sInstance;
    }

    // Initialize Estimote beacon scanning.
    public void InitEstimote(Context context, String beaconUUID, long scanPeriodMillis, long waitTimeMillis)
    {
        // A manager from an earlier initialization disconnects first, which ends its ranging.
        if (mBeaconManager != null) {
            mBeaconManager.disconnect();
        }
        mContext = context;

        // Initialise EstimoteUnity
        Log.d(TAG, "Initializing EstimoteUnity with Beacon UUID: " + beaconUUID);

        mBeaconManager = new BeaconManager(mContext);

        // Stays null when parsing fails, which skips the region, the listener and the flag below.
        UUID proximityUUID = null;
        try {
            proximityUUID = UUID.fromString(beaconUUID);
        }
        catch (IllegalArgumentException e) {
            Log.e(TAG, "Beacon UUID provided is not valid (" + beaconUUID + ")");
        }

        if (proximityUUID != null)
        {
            // The null major and minor leave this region matching every beacon with this UUID.
            mRegion = new Region("all-beacons",
                    proximityUUID, null, null);

            // Initialize the scan period
            mBeaconManager.setForegroundScanPeriod(scanPeriodMillis, waitTimeMillis);
            Log.d(TAG, "Foreground scanning set to: " + scanPeriodMillis + " - " + waitTimeMillis);

            // Set up listener for Ranging delegates
            mBeaconManager.setRangingListener(new BeaconManager.RangingListener() {
                @Override
                public void onBeaconsDiscovered(Region region, List<Beacon> beacons) {
                    // An empty pass still sends "[]" below, so Unity learns that no beacons are in
                    // range.
                    if (beacons.size() == 0) {
                        Log.d(TAG, "No beacons found");
                    }

                    JsonArray jArray = new JsonArray();
                    for (Beacon beacon : beacons) {

                        JsonObject jo = new JsonObject();
                        jo.addProperty("UUID", beacon.getProximityUUID().toString());
                        jo.addProperty("Major", beacon.getMajor());
                        jo.addProperty("Minor", beacon.getMinor());
                        jo.addProperty("RSSI", beacon.getRssi());
                        double accuracy = Utils.computeAccuracy(beacon);
                        jo.addProperty("Accuracy", accuracy);
                        // Stores a 0–3 range code; for example, an accuracy of 1.2 falls below 4.0
                        // and gives 2 (near).
                        jo.addProperty("BeaconRange", ComputeBeaconRange(accuracy));

                        jArray.add(jo);
                    }

                    String jsonStr = jArray.toString();
                    Log.d(TAG, "Android: " + jsonStr);

                    // The GameObject and method names must match the Unity side, or the message is
                    // not delivered.
                    UnityPlayer.UnitySendMessage("EstimoteUnity","DidRangeBeacons", jsonStr);
                }
            });

            // Check system requirements (Bluetooth, location) with the default dialogs
            SystemRequirementsChecker.checkWithDefaultDialogs(UnityPlayer.currentActivity);

            // Set only after the listener and requirement check are in place.
            mHasInitialized = true;
        }
    }

    // Start scanning for Beacons
    public void StartScanning()
    {
        Log.d(TAG, "StartScanning");
        if (mHasInitialized) {
            // Connecting is asynchronous, so ranging starts in the ready callback once the service
            // is bound.
            mBeaconManager.connect(new BeaconManager.ServiceReadyCallback() {
                @Override
                public void onServiceReady() {
                    mBeaconManager.startRanging(mRegion);
                }
            });
        }
    }

    // Stop scanning for beacons
    public void StopScanning()
    {
        if (mHasInitialized) {
            // Ranging stops before the disconnect releases the service.
            mBeaconManager.stopRanging(mRegion);
            mBeaconManager.disconnect();
        }
        Log.d(TAG, "StopScanning");
    }

    //  Map the accuracy to unknown, immediate, near or far
    private int ComputeBeaconRange(double accuracy)
    {
        // The upper bounds are exclusive: 0.49 gives 1, 0.5 gives 2, 4.0 gives 3, and any negative
        // value gives 0.
        if (accuracy < 0.0) {
            return 0;  // unknown
        }
        else if (accuracy < 0.5) {
            return 1;  // immediate
        }
        else if (accuracy < 4.0) {
            return 2;  // near
        }
        else {
            return 3;  // far
        }
    }
}
