// Replacement for the Estimote SDK: ranges iBeacons with Android's Bluetooth LE scanner, in cycles
// of one scan period and one wait, and hands the beacons of the region heard in each period to the
// ranging listener on the main thread.
package com.estimote.sdk;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BeaconManager {

    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<Beacon> beacons);
    }

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    private static final int APPLE_COMPANY_ID = 0x004C;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mScanPeriodMillis = 1000;
    private long mWaitTimeMillis = 0;
    private RangingListener mRangingListener;
    private Region mRegion;
    private BluetoothLeScanner mScanner;
    // The latest reading of each beacon of the region in this scan period, by UUID, major and minor.
    private final Map<String, Beacon> mHeard = new LinkedHashMap<>();

    public BeaconManager(Context context)
    {
        mContext = context;
    }

    public void setForegroundScanPeriod(long scanPeriodMillis, long waitTimeMillis)
    {
        mScanPeriodMillis = scanPeriodMillis;
        mWaitTimeMillis = waitTimeMillis;
    }

    public void setRangingListener(RangingListener listener)
    {
        mRangingListener = listener;
    }

    // The service is in this process, so it is ready as soon as the main thread gets to it.
    public void connect(ServiceReadyCallback callback)
    {
        mHandler.post(callback::onServiceReady);
    }

    // Drops a connect that isn't ready yet, and ends ranging.
    public void disconnect()
    {
        mHandler.removeCallbacksAndMessages(null);
        stopScan();
    }

    public void startRanging(Region region)
    {
        stopRanging(mRegion);
        mRegion = region;
        mStartOfScan.run();
    }

    public void stopRanging(Region region)
    {
        mHandler.removeCallbacks(mStartOfScan);
        mHandler.removeCallbacks(mEndOfScan);
        stopScan();
    }

    private final Runnable mStartOfScan = new Runnable() {
        @Override
        public void run() {
            // With Bluetooth off there is no scanner: the period passes with nothing heard.
            mScanner = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE))
                    .getAdapter().getBluetoothLeScanner();
            if (mScanner != null) {
                mScanner.startScan(mScanCallback);
            }
            mHandler.postDelayed(mEndOfScan, mScanPeriodMillis);
        }
    };

    private final Runnable mEndOfScan = new Runnable() {
        @Override
        public void run() {
            List<Beacon> beacons = new ArrayList<>(mHeard.values());
            stopScan();
            mRangingListener.onBeaconsDiscovered(mRegion, beacons);
            mHandler.postDelayed(mStartOfScan, mWaitTimeMillis);
        }
    };

    private void stopScan()
    {
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            mScanner = null;
        }
        mHeard.clear();
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // iBeacon: 0x02 0x15, the 16-byte UUID, major, minor, and the signed measured power.
            ScanRecord record = result.getScanRecord();
            byte[] data = record == null ? null : record.getManufacturerSpecificData(APPLE_COMPANY_ID);
            if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
                return;
            }
            ByteBuffer buffer = ByteBuffer.wrap(data, 2, 21);
            UUID uuid = new UUID(buffer.getLong(), buffer.getLong());
            int major = buffer.getShort() & 0xFFFF;
            int minor = buffer.getShort() & 0xFFFF;
            Beacon beacon = new Beacon(uuid, major, minor, buffer.get(), result.getRssi());
            if (mRegion.contains(beacon)) {
                mHeard.put(uuid + ":" + major + ":" + minor, beacon);
            }
        }
    };
}
