/*
 * Native-backed scan for two kinds of device at once: migration devices and unconfigured setup
 * devices. Both classes are named Device, so they are told apart by package. start and abort drive
 * the scan, step() reports its progress, and the found devices are read back as a list and as a
 * DeviceList. Step changes and each addition or removal reach listeners through the protected
 * notify methods in registration order.
 */
package io.zalvaro.blaze.setup.scanner;

import io.zalvaro.blaze.setup.migration.Device;
import io.zalvaro.blaze.setup.unconfigured.DeviceList;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

public class ScannerManager extends NativeWrapper {
    private final List<ManagerListener> mListeners = new ArrayList<>();

    /**
     * Native initialisation runs after the implicit no-argument superclass constructor.
     */
    public ScannerManager() {
        this.initialize();
    }

    /**
     * Null throws. Duplicates stay in the list and are notified once per registration.
     */
    public void registerListener(ManagerListener listener) {
        if (null == listener)
            throw new NullPointerException("Listener is null");

        this.mListeners.add(listener);
    }

    public void unregisterListener(ManagerListener listener) {
        this.mListeners.remove(listener);
    }

    protected void onStepChanged(Step step) {
        for (ManagerListener l : this.mListeners)
            l.onStepChanged(step);
    }

    protected void onMigrationDeviceAdded(Device device) {
        for (ManagerListener l : this.mListeners)
            l.onMigrationDeviceAdded(device);
    }

    protected void onMigrationDeviceRemoved(Device device) {
        for (ManagerListener l : this.mListeners)
            l.onMigrationDeviceRemoved(device);
    }

    /**
     * The parameter type is written fully qualified because the imported Device is the migration
     * one.
     */
    protected void onSetupDeviceAdded(io.zalvaro.blaze.setup.unconfigured.Device device) {
        for (ManagerListener l : this.mListeners)
            l.onSetupDeviceAdded(device);
    }

    protected void onSetupDeviceRemoved(io.zalvaro.blaze.setup.unconfigured.Device device) {
        for (ManagerListener l : this.mListeners)
            l.onSetupDeviceRemoved(device);
    }

    public interface ManagerListener {
        void onStepChanged(Step step);
        void onMigrationDeviceAdded(Device migrationDevice);
        void onMigrationDeviceRemoved(Device migrationDevice);
        void onSetupDeviceAdded(io.zalvaro.blaze.setup.unconfigured.Device setupDevice);
        void onSetupDeviceRemoved(io.zalvaro.blaze.setup.unconfigured.Device setupDevice);
    }

    public enum Step {
        CHOOSE_DEVICE,
        DONE,
        NO_DEVICES_FOUND,
        READY,
        SCANNING_FOR_DEVICES,
    }

    public native Step step();
    public native List<Device> migrationDevicesFound();
    public native DeviceList setupDevicesFound();

    public native void start();
    public native void abort();

    private native void initialize();

    private ScannerManager(long __cppThiz) {
        super(__cppThiz);
    }
}
