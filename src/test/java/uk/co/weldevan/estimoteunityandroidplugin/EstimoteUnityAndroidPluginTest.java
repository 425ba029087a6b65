/*
 * Robolectric tests that drive the plugin singleton through InitEstimote, StartScanning and
 * StopScanning, and read what reaches Unity from the log lines tagged "Unity". setUp gives each
 * test a fresh activity, with Bluetooth on and location granted. IBeaconAdvertiser injects beacons
 * into whatever scan callbacks are registered. Time moves only when a test idles the main looper,
 * so scan periods end only then. Call order matters: beacons are heard only after StartScanning
 * and an idle have let a scan start.
 */
package uk.co.weldevan.estimoteunityandroidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EstimoteUnityAndroidPluginTest {

    /**
     * The proximity UUID the plugin is initialized with; beacons of OTHER must be filtered out.
     */
    private static final String REGION = "0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0";
    private static final String OTHER = "11111111-2222-3333-4444-555555555555";

    private Activity mActivity;

    @Before
    public void setUp()
    {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is static, so each test sets its own activity.
        UnityPlayer.currentActivity = mActivity;
        // Turns Bluetooth on and grants coarse location, the two things SystemRequirementsChecker
        // checks; BeaconManager also gets no scanner with Bluetooth off.
        IBeaconAdvertiser.allowScanning(mActivity);
    }

    private void startScanning()
    {
        EstimoteUnityAndroidPlugin.Instance().InitEstimote(mActivity, REGION, 1000, 0);
        EstimoteUnityAndroidPlugin.Instance().StartScanning();
        // Runs the work already posted to the main looper, such as BeaconManager's service-ready
        // callback, so a scan callback is registered before any beacon is heard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> unityMessages()
    {
        // Moves the clock 1000 ms, letting a due end of scan report its period, and with a 0 ms
        // wait the next period starts at once. ShadowLog keeps growing within a test, so each call
        // returns every message so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void sendsTheRegionsBeaconsOfEachScanPeriodToUnity()
    {
        startScanning();
        // The first period ends with nothing heard, so its list is empty.
        assertEquals(List.of("EstimoteUnity.DidRangeBeacons: []"), unityMessages());

        // Measured power -59: RSSI 0 is no reading, -39 gives 0.1 m, -59 gives 1 m, -79 gives 10 m.
        IBeaconAdvertiser.hear(mActivity, REGION, 1, 10, -59, 0);
        IBeaconAdvertiser.hear(mActivity, REGION, 1, 11, -59, -39);
        // Filtered out by Region.contains, since its UUID differs.
        IBeaconAdvertiser.hear(mActivity, OTHER, 1, 12, -59, -39);
        IBeaconAdvertiser.hear(mActivity, REGION, 2, 13, -59, -50);
        // Same UUID, major and minor as the last beacon, so it replaces that reading (RSSI -59,
        // not -50) and keeps its place in the LinkedHashMap.
        IBeaconAdvertiser.hear(mActivity, REGION, 2, 13, -59, -59);
        // Major 65535 is sent as the short -1 (bytes FF FF) and read back as 65535 by the 0xFFFF
        // mask.
        IBeaconAdvertiser.hear(mActivity, REGION, 65535, 14, -59, -79);
        String beacon = "{\"UUID\":\"" + REGION + "\",\"Major\":%d,\"Minor\":%d,\"RSSI\":%d,"
                + "\"Accuracy\":%s,\"BeaconRange\":%d}";
        // Index 1 is the second period, because index 0 is the first empty list. Beacons keep the
        // order they were first heard, and BeaconRange is expected to be 0 for no reading, then 1,
        // 2 and 3 as the distance grows from 0.1 m to 10 m.
        assertEquals("EstimoteUnity.DidRangeBeacons: ["
                + String.format(beacon, 1, 10, 0, "-1.0", 0) + ","
                + String.format(beacon, 1, 11, -39, "0.1", 1) + ","
                + String.format(beacon, 2, 13, -59, "1.0", 2) + ","
                + String.format(beacon, 65535, 14, -79, "10.0", 3) + "]",
                unityMessages().get(1));
    }

    @Test
    public void stopScanningEndsTheMessages()
    {
        startScanning();
        EstimoteUnityAndroidPlugin.Instance().StopScanning();

        // No registered scan callback means the scanner was stopped.
        assertTrue(shadowOf(IBeaconAdvertiser.scanner(mActivity)).getScanCallbacks().isEmpty());
        assertEquals(List.of(), unityMessages());

        // Stopped before the beacon service is ready, started again, then initialized again.
        EstimoteUnityAndroidPlugin.Instance().StartScanning();
        EstimoteUnityAndroidPlugin.Instance().StopScanning();
        // The connect still pending on the looper must be dropped, or a period would report here.
        assertEquals(List.of(), unityMessages());
        EstimoteUnityAndroidPlugin.Instance().StartScanning();
        assertEquals(List.of("EstimoteUnity.DidRangeBeacons: []"), unityMessages());
        startScanning();
        // Exactly one more message after initializing again, so only one scan cycle is left
        // reporting.
        assertEquals(2, unityMessages().size());
    }

    @Test
    public void aUuidThatDoesNotParseLeavesScanningOff()
    {
        // A fresh instance, so no state from the singleton used by other tests is involved.
        EstimoteUnityAndroidPlugin plugin = new EstimoteUnityAndroidPlugin();
        plugin.InitEstimote(mActivity, "not-a-uuid", 1000, 0);
        plugin.StartScanning();

        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("EstimoteUnityAndroidPlugin").get(1).type);
        assertTrue(shadowOf(IBeaconAdvertiser.scanner(mActivity)).getScanCallbacks().isEmpty());
        // A full period passes with nothing sent to Unity.
        assertEquals(List.of(), unityMessages());
    }
}
