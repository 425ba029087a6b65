/*
 * Builds iBeacon advertisements byte by byte, parses them with ScanRecord and hands the results to
 * every callback registered with Robolectric's shadow LE scanner, as if a real scan had heard
 * them. allowScanning must run before the code under test checks its requirements, and hear
 * reaches only scans that have already started.
 */
package uk.co.weldevan.estimoteunityandroidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.nio.ByteBuffer;
import java.util.UUID;

// Makes Robolectric's Bluetooth LE scanner hear iBeacons.
final class IBeaconAdvertiser {

    // What a user does when asked: Bluetooth on, location granted.
    static void allowScanning(Activity activity)
    {
        adapter(activity).enable();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static BluetoothAdapter adapter(Context context)
    {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    static BluetoothLeScanner scanner(Context context)
    {
        return adapter(context).getBluetoothLeScanner();
    }

    // One advertisement: manufacturer data of company 0x004C, 0x02 0x15, UUID, major, minor, power.
    static void hear(Context context, String uuid, int major, int minor, int measuredPower, int rssi)
    {
        UUID proximityUUID = UUID.fromString(uuid);
        // 27 bytes: a length byte of 26 that counts the rest, type 0xFF for manufacturer data,
        // company 0x004C written low byte first, then 0x02 0x15, the 16 UUID bytes, major, minor
        // and power, which ByteBuffer writes big-endian. ScanRecord gives back the 23 bytes after
        // the company ID, the length BeaconManager checks for. Casts keep the low bits: major
        // 65535 becomes FF FF, and power -59 stays a signed byte.
        byte[] advertisement = ByteBuffer.allocate(27)
                .put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00)
                .put((byte) 0x02).put((byte) 0x15)
                .putLong(proximityUUID.getMostSignificantBits())
                .putLong(proximityUUID.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) measuredPower)
                .array();
        // Every beacon comes from the same device address, so only UUID, major and minor tell them
        // apart; the RSSI is passed through as given.
        ScanResult result = new ScanResult(adapter(context).getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertisement), rssi, 0);
        // With no scan registered, the loop does nothing and the beacon is lost.
        for (ScanCallback callback : shadowOf(scanner(context)).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }
}
