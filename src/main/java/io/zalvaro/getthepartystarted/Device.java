/*
 * Wraps a natively backed device object. Its getters and the identify action are JNI methods.
 * Three private callbacks, invoked from the native side, pass state changes on to the registered
 * DeviceListener objects in the order they were registered. The only state the Java side keeps is
 * that listener list.
 */
package io.zalvaro.getthepartystarted;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Device extends NativeWrapper {

    /**
     * Registration order is the order of notification. The same listener added twice is notified
     * twice, and one unregister call removes only one of those entries.
     */
    private final List<DeviceListener> mListeners = new ArrayList<>();

    protected Device() {
    }

    @SuppressWarnings("unused") // Instances created from native code
    private Device(long ptr) {
        super(ptr);
    }

    // Listener

    public void registerListener(DeviceListener listener) {
        // A null listener is ignored rather than stored, so the callback loops never meet null.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(DeviceListener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // called from native
    private void onConfigurationChanged(boolean isConfigured) {
        for (DeviceListener l : mListeners) {
            l.onConfigurationChanged(isConfigured);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onAvailabilityChanged(boolean isAvailable) {
        for (DeviceListener l : mListeners) {
            l.onAvailabilityChanged(isAvailable);
        }
    }

    @SuppressWarnings("unused") // called from native
    private void onNetworkDescriptionChanged() {
        for (DeviceListener l : mListeners) {
            l.onNetworkDescriptionChanged();
        }
    }

    // interface

    public native UUID hostId();
    public native String name();
    public native String serialNumber();
    public native boolean requiresSystem();
    public native boolean isConfigured();
    public native boolean isAvailable();
    public native long lastSeen();
    public native NetworkDescription networkDescription();
    public native byte[] primaryMacAddress();

    public native Task<Void> identify();

    public interface DeviceListener {
        void onConfigurationChanged(boolean isConfigured);
        void onAvailabilityChanged(boolean isAvailable);
        void onNetworkDescriptionChanged();
    }
}
