// Replacement for the Estimote SDK: checks that Bluetooth is on and location granted, and asks
// for what is missing with the system's own dialogs.
package com.estimote.sdk;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class SystemRequirementsChecker {

    public static boolean checkWithDefaultDialogs(Activity activity)
    {
        BluetoothAdapter adapter =
                ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        boolean bluetoothOn = adapter != null && adapter.isEnabled();
        boolean locationGranted = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!bluetoothOn) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
        if (!locationGranted) {
            activity.requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
        return bluetoothOn && locationGranted;
    }
}
