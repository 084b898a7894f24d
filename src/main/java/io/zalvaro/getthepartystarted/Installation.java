/*
 * Represents one installation, a group of devices backed by a native object. Queries such as name,
 * type, timestamps and device lookups are native calls. Eight private callbacks, invoked from the
 * native side, forward state and membership changes to InstallationListener objects in
 * registration order. Device events hand over the affected Device wrapper, and state events pass
 * the new value directly, so listeners need not query back.
 */
package io.zalvaro.getthepartystarted;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Installation extends NativeWrapper {

    /**
     * A list rather than a set: duplicates are kept and each copy is notified, and unregistering
     * removes the first matching entry.
     */
    private final List<InstallationListener> mListeners = new ArrayList<>();

    /**
     * Kinds of installation that the native type() call can report.
     */
    public enum Type {
        UNKNOWN,
        CLIENT,
        DEFAULT,
        DEMO,
        OPTICAL_DIRECT
    }

    /**
     * Passes no handle to NativeWrapper. Because it is protected, it is reachable only from this
     * package and from subclasses.
     */
    protected Installation() {
    }

    @SuppressWarnings("unused") // Instances created from native code
    private Installation(long ptr) {
        super(ptr);
    }

    // Listener

    public void registerListener(InstallationListener listener) {
        // Null is dropped here so the loops below can call every entry without a check.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(InstallationListener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // called from native
    private void onActiveChanged(boolean isActive) {
        for (InstallationListener l : mListeners) {
            l.onActiveChanged(isActive);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onAvailabilityChanged(boolean isAvailable) {
        for (InstallationListener l : mListeners) {
            l.onAvailabilityChanged(isAvailable);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onKnownChanged(boolean isKnown) {
        for (InstallationListener l : mListeners) {
            l.onKnownChanged(isKnown);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onNameChanged(String name) {
        for (InstallationListener l : mListeners) {
            l.onNameChanged(name);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onDeviceAdded(Device device) {
        for (InstallationListener l : mListeners) {
            l.onDeviceAdded(device);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onDeviceRemoved(Device device) {
        for (InstallationListener l : mListeners) {
            l.onDeviceRemoved(device);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onDeviceActive(Device device) {
        for (InstallationListener l : mListeners) {
            l.onDeviceActive(device);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onDeviceInactive(Device device) {
        for (InstallationListener l : mListeners) {
            l.onDeviceInactive(device);
        }
    }

    // Interface

    public native UUID id();
    public native String name();
    public native boolean isActive();
    public native boolean isKnown();
    public native boolean isAvailable();
    public native boolean isDefault();
    public native Type type();
    public native long lastActive();
    public native long lastAvailable();

    public native List<Device> allDevices();
    public native List<Device> activeDevices();

    /**
     * Lookups take either a UUID host id or a serial number string, the same key types Device
     * exposes through hostId() and serialNumber().
     */
    public native Device getDeviceByHostId(UUID hostId);
    public native Device getDeviceBySerialNumber(String serialNumber);
    public native boolean isDeviceActive(Device device);

    // Interface declaration

    public interface InstallationListener {
        void onActiveChanged(boolean isActive);
        void onAvailabilityChanged(boolean isAvailable);
        void onKnownChanged(boolean isKnown);
        void onNameChanged(String name);
        void onDeviceAdded(Device device);
        void onDeviceRemoved(Device device);
        void onDeviceActive(Device device);
        void onDeviceInactive(Device device);
    }

}
