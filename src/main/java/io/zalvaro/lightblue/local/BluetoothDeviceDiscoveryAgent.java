/*
 * Runs a Bluetooth LE scan for native code and hands each manufacturer-data entry it sees back to
 * native code. Native code builds the agent with a Context and a handle, then calls startScan and
 * stopScan. Both methods look up the scanner again through the system BluetoothManager, so a
 * missing adapter or scanner only logs and returns. startScan checks the location permission from
 * API 23, adds a manufacturer-ID filter from API 27, and registers mCallback. Its onScanResult
 * calls the native deviceFound once per manufacturer entry. The same callback object must reach
 * stopScan to end that scan.
 */
package io.zalvaro.lightblue.local;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceDiscoveryAgent {
    /**
     * Used only to build the scan filter; onScanResult forwards every manufacturer entry of a
     * matching record, whatever its ID.
     */
    private static final int DVLT_MANUFACTURER_ID = 0x0258;
    private static final LogTag TAG = LogTag.newTag("Io.Dvlt.LightBlue.Local.BluetoothDeviceDiscoveryAgent");

    /**
     * Handle passed in by the native caller and stored unchanged.
     */
    private final long _cppThiz;
    @NonNull private final Context mContext;

    @Keep
    public BluetoothDeviceDiscoveryAgent(@NonNull final Context context, final long cppThis) {
        _cppThiz = cppThis;
        mContext = context;
        // Missing BLE support is only logged; the agent is still built, and startScan later logs
        // and returns if no LE scanner can be obtained.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            DvltLog.e(TAG, "BLE is not supported on this device");
        }
    }

    @Nullable
    private BluetoothManager getBluetoothManager() {
        return (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    @Nullable
    private BluetoothAdapter getBluetoothAdapter() {
        final BluetoothManager bluetoothManager = getBluetoothManager();
        return bluetoothManager != null ? bluetoothManager.getAdapter() : null;
    }

    @Nullable
    private BluetoothLeScanner getBluetoothLeScanner() {
        // The scanner is looked up on each call rather than cached, so the adapter's state at call
        // time decides whether a scanner is returned.
        final BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.getBluetoothLeScanner();
        } else {
            return null;
        }
    }

    @Keep
    public void startScan() {
        final BluetoothLeScanner scanner = getBluetoothLeScanner();
        if (scanner == null) {
            DvltLog.e(TAG, "Unable to scan, BluetoothLeScanner is null");
            return;
        }
        // needToCheckPermissions is evaluated first, so checkSelfPermission, which exists only
        // from API 23, is never called on older releases.
        if (needToCheckPermissions() && !checkPermissions()) {
            DvltLog.e(TAG, "Unable to scan, permissions are missing");
            return;
        }
        // A null list leaves the scan unfiltered, so below API 27 advertisements from any
        // manufacturer, or with no manufacturer data, reach onScanResult; those with none produce
        // no deviceFound call.
        List<ScanFilter> filters = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            final ScanFilter.Builder builder = new ScanFilter.Builder();
            // An empty data array makes the filter match on the manufacturer ID alone, whatever
            // bytes follow it.
            builder.setManufacturerData(DVLT_MANUFACTURER_ID, new byte[0]);
            final ScanFilter filter = builder.build();
            filters = new ArrayList<>();
            filters.add(filter);
            DvltLog.i(TAG, "Adding filter on DVLT manufacturer ID");
        }
        final ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        // Low-latency mode favours discovery speed over power, and the scan keeps running until
        // stopScan is called with the same callback.
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        final ScanSettings settings = settingsBuilder.build();
        scanner.startScan(filters, settings, mCallback);
    }

    @Keep
    public void stopScan() {
        final BluetoothLeScanner scanner = getBluetoothLeScanner();
        if (scanner == null) {
            DvltLog.e(TAG, "Unable to scan, BluetoothLeScanner is null");
            return;
        }
        // The platform identifies the scan to stop by its callback instance, which is why
        // mCallback is a single field shared with startScan.
        scanner.stopScan(mCallback);
    }

    private boolean needToCheckPermissions() {
        // We don't need Location permission before Android M
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean checkPermissions() {
        // Check that Location permission has been granted
        // From API 29 onward BLE scans need fine location; coarse is enough below that.
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_FINE_LOCATION
                : Manifest.permission.ACCESS_COARSE_LOCATION;
        // When the permission is denied, startScan logs a second message and returns without
        // starting a scan.
        if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            DvltLog.e(TAG, "Location permission has to be granted");
            return false;
        }
        return true;
    }

    @NonNull
    private ScanCallback mCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            final ScanRecord record = result.getScanRecord();
            // Results without a scan record are dropped, since the manufacturer data is read from
            // it.
            if (record != null) {
                final int rssi = result.getRssi();
                final String name = result.getDevice().getName();
                // A null device name becomes an empty string to satisfy deviceFound's non-null
                // parameter.
                final String deviceName = name != null ? name : "";
                final String deviceAddress = result.getDevice().getAddress();
                final SparseArray<byte[]> manufacturerSpecificData = record.getManufacturerSpecificData();
                if (manufacturerSpecificData != null) {
                    // One native call is made per manufacturer entry. For example, an
                    // advertisement carrying entries for two manufacturer IDs yields two
                    // deviceFound calls with the same name, address and RSSI.
                    for (int idx = 0; idx < manufacturerSpecificData.size(); idx++) {
                        final int manufacturerId = manufacturerSpecificData.keyAt(idx);
                        final byte[] data = manufacturerSpecificData.get(manufacturerId);
                        deviceFound(deviceName, deviceAddress, rssi, manufacturerId, data);
                    }
                }
            }
        }
        // Batched results are discarded; only onScanResult reports devices.
        @Override
        @Keep
        public void onBatchScanResults(final List<ScanResult> results) {}
        @Override
        @Keep
        public void onScanFailed(final int errorCode) {

            DvltLog.e(TAG, "Scan failed, code: " + errorCode);

            // Codes outside the four named cases log as unknown, and no case restarts the scan.
            switch (errorCode) {
                case SCAN_FAILED_ALREADY_STARTED:                  DvltLog.e(TAG, "Scan already started"); break;
                case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:  DvltLog.e(TAG, "App registration failed"); break;
                case SCAN_FAILED_INTERNAL_ERROR:                   DvltLog.e(TAG, "Internal error"); break;
                case SCAN_FAILED_FEATURE_UNSUPPORTED:              DvltLog.e(TAG, "Feature unsupported"); break;
                default:                                           DvltLog.e(TAG, "Unknown error"); break;
            }
        }
    };

    /**
     * Implemented in native code; it receives each manufacturer entry that onScanResult finds.
     */
    @Keep
    private native void deviceFound(@NonNull final String name, @NonNull final String address, final int rssi, final int manufacturerId, @NonNull final byte[] data);
}
