/*
 * Native-backed registry of migration devices. The constructor sets up the native side, devices()
 * returns the current set, and paired start/stop calls run Bluetooth LE, legacy and SSH discovery.
 * Additions and removals reach listeners through two private notify methods that nothing in this
 * class calls, so they are reached only through JNI.
 */
package io.zalvaro.blaze.setup.migration;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager extends NativeWrapper {
    private final List<Listener> listeners = new ArrayList<>();

    public DeviceManager() {
        this.initialize();
    }

    /**
     * Null is rejected with an exception. Duplicates are kept and notified once per registration.
     */
    public void registerListener(Listener listener) {
        if (null == listener)
            throw new NullPointerException("Listener is null");

        this.listeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        this.listeners.remove(listener);
    }

    private void onDeviceAdded(Device device) {
        for (Listener l : this.listeners)
            l.onDeviceAdded(device);
    }

    private void onDeviceRemoved(Device device) {
        for (Listener l : this.listeners)
            l.onDeviceRemoved(device);
    }

    public interface Listener {
        void onDeviceAdded(Device migrationDevice);
        void onDeviceRemoved(Device migrationDevice);
    }

    private native void initialize();

    public native List<Device> devices();

    public native void startBleDiscovery();
    public native void stopBleDiscovery();

    public native void startLegacyDiscovery();
    public native void stopLegacyDiscovery();

    public native void startSshDiscovery();
    public native void stopSshDiscovery();
}
