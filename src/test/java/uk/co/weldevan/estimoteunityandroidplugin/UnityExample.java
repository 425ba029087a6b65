/*
 * Runs the plugin as Unity would for one scan period, with the region UUID and the beacons taken
 * from system properties, and prints the log so the "Unity" lines show what Unity would receive.
 */
package uk.co.weldevan.estimoteunityandroidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

// Does Unity's part for one scan period; run by name only:
// mvn -q test -Dtest=UnityExample -Duuid=... -Dbeacons=uuid:major:minor:measuredPower:rssi,...
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void rangeOneScanPeriod()
    {
        // Sends every log line to standard output as well as keeping it in ShadowLog.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        IBeaconAdvertiser.allowScanning(activity);

        EstimoteUnityAndroidPlugin.Instance().InitEstimote(activity, System.getProperty("uuid", ""), 1000, 0);
        EstimoteUnityAndroidPlugin.Instance().StartScanning();
        shadowOf(Looper.getMainLooper()).idle();
        for (String beacon : System.getProperty("beacons", "").split(",")) {
            // Skips empty entries, such as the one left when the beacons property is not set.
            if (!beacon.isEmpty()) {
                // Needs five fields per entry: fewer throw ArrayIndexOutOfBoundsException, and a
                // field that is not a number throws NumberFormatException.
                String[] part = beacon.split(":");
                IBeaconAdvertiser.hear(activity, part[0], Integer.parseInt(part[1]), Integer.parseInt(part[2]),
                        Integer.parseInt(part[3]), Integer.parseInt(part[4]));
            }
        }
        // Lets one 1000 ms period end and report before scanning is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        EstimoteUnityAndroidPlugin.Instance().StopScanning();
    }
}
