/*
 * Bridges Android BLE scanning to a native layer. init checks BLE support, adapter state and
 * location permission, and reports exactly one result to native code. startScan and stopScan drive
 * the platform scanner with one shared callback. Each advertisement is split into
 * manufacturer-data entries, and each entry is sent to native code as its own blob, prefixed with
 * its manufacturer id.
 */
package io.zalvaro.qttools.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

/**
 * Java side of the BLE scanner; scan events are forwarded to the native layer.
 */
public class BleScanner {

    private static final String TAG = BleScanner.class.getSimpleName();

    private final Context mContext;
    private final long _cppThiz;
    /**
     * Set only by init. startScan and stopScan dereference it, so init must have run and found an
     * adapter before either is called.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * The same instance is passed to startScan and stopScan, which is how the platform matches the
     * stop request to the running scan.
     */
    private ScanCallback mCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            // Results without a scan record are dropped, as are those without manufacturer data.
            if (record == null) {
                return;
            }
            int rssi = result.getRssi();
            String name = result.getDevice().getName();
            String address = result.getDevice().getAddress();
            SparseArray<byte[]> map = record.getManufacturerSpecificData();
            if (map == null) {
                return;
            }
            // One deviceFound call per manufacturer entry, so an advertisement with two entries
            // reaches native code twice with the same name, address and rssi.
            for (int i = 0; i < map.size(); ++i) {
                int manufacturerId = map.keyAt(i);
                byte[] manufacturerIdBytes =  toByteArrayLittleEndian(manufacturerId);
                byte[] data = map.get(manufacturerId);
                // For id 0x1234 and data {1, 2}, the blob is {0x34, 0x12, 1, 2}.
                byte[] blob = toBlob(manufacturerIdBytes, data);
                deviceFound(name, address, blob, rssi);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "Scan failed, code: " + errorCode);
            // Each known error code gets a fixed description, and any other code is reported as
            // "Unknown error".
            switch (errorCode) {
                case SCAN_FAILED_ALREADY_STARTED:
                    scanFailed("Scan already started");
                    break;
                case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                    scanFailed("App registration failed");
                    break;
                case SCAN_FAILED_INTERNAL_ERROR:
                    scanFailed("Internal error");
                    break;
                case SCAN_FAILED_FEATURE_UNSUPPORTED:
                    scanFailed("Feature unsupported");
                    break;
                default:
                    scanFailed("Unknown error");
                    break;
            }
        }

        // Batched results are ignored; the settings in startScan set no report delay, so results
        // arrive through onScanResult.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
        }
    };

    public BleScanner(Context context, long cppThiz) {
        this._cppThiz = cppThiz;
        mContext = context;
    }

    public void init() {

        boolean hasFeature =  mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!hasFeature) {
            Log.e(TAG, "BLE is not supported on this device");
            bleNotSupported();
            return;
        }
        final BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // A missing adapter is reported the same way as a disabled one.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.e(TAG, "Bluetooth has to be enabled in order to scan");
            bluetoothDisabled();
        }
        else {
            // Below API 23 there are no runtime permissions to check, so the scanner is ready at
            // once.
            if (needToCheckPermissions()) {
                if (!checkPermissions()) {
                    locationPermissionRequired();
                } else {
                    scannerReady();
                }
            } else {
                scannerReady();
            }
        }
    }

    public void startScan() {

        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        // The platform returns null here while Bluetooth is off, so this case is reported as a
        // scan failure rather than thrown.
        if (scanner == null) {
            Log.e(TAG, "Unable to scan, BluetoothLeScanner is null");
            this.scanFailed("BluetoothLeScanner is null");
            return;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // Null filters report every advertisement; low-latency mode scans most often.
        scanner.startScan(null, settings, mCallback);
        // Reported as soon as the request is made; a failure to start arrives afterwards through
        // onScanFailed.
        scanStarted();
    }

    public void stopScan() {

        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            Log.e(TAG, "Unable to scan, BluetoothLeScanner is null");
            scanFailed("BluetoothLeScanner is null");
            return;
        }
        scanner.stopScan(mCallback);
        scanStopped();
    }

    /*
        private helpers
    */

    private boolean needToCheckPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermissions() {
        // From API 29 onward BLE scans need fine location; coarse is enough below that.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_FINE_LOCATION
                : Manifest.permission.ACCESS_COARSE_LOCATION;
        // Only the single permission chosen for this API level is checked.
        if (mContext.checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Location permission has to be granted");
            return false;
        }
        return true;
    }

    /**
     * Keeps the low 16 bits, low byte first: 0x1234 gives {0x34, 0x12}. Higher bits are discarded.
     */
    private byte[] toByteArrayLittleEndian(int value) {
        byte[] ret = new byte[2];
        ret[0] = (byte) (value & 0xff);
        ret[1] = (byte) ((value >> 8) & 0xff);
        return ret;
    }

    /**
     * Concatenates both arrays; the result's length is the sum of the two lengths.
     */
    private byte[] toBlob(byte[] array, byte[] data) {
        byte[] ret = new byte[array.length + data.length];
        int index = 0;
        for(byte value : array) {
            ret[index] = value;
            ++index;
        }
        for(byte value : data) {
            ret[index] = value;
            ++index;
        }
        return ret;
    }

    /*
        messages sent to the C++ layer
    */
    private native void deviceFound(String name, String address, byte[] data, int rssi);
    /**
     * scanFailed can come from startScan or stopScan as well as from the callback, so native code
     * may receive it without a scan running.
     */
    private native void scannerReady();
    private native void scanStarted();
    private native void scanStopped();
    private native void scanFailed(String desc);
    private native void locationPermissionRequired();
    private native void bluetoothDisabled();
    private native void bleNotSupported();

}
