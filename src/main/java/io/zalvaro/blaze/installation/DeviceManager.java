/*
 * Java front for a native device registry: the constructor runs native initialize, devices are
 * looked up through native accessors, and the private on-methods relay add, remove and clear
 * events to every registered Listener.
 */
package io.zalvaro.blaze.installation;

import io.zalvaro.fresh.UpdateCoordinatorManager;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("unused")
public class DeviceManager extends NativeWrapper {

    /**
     * A HashSet, so a listener is held once however often it registers, and callbacks reach
     * listeners in no fixed order.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    public DeviceManager() {
        initialize();
    }

    public void registerListener(Listener listener) {
        // A null listener is ignored rather than stored, so the callback loops never meet a null.
        if (listener != null)
            mListeners.add(listener);
    }

    public void unregisterListeners(Listener listener) {
        mListeners.remove(listener);
    }

    private void onDeviceAdded(Device device) {
        // Listeners must not register or unregister from inside a callback, since changing the set
        // while it is iterated makes the iterator throw ConcurrentModificationException.
        for (Listener listener : mListeners)
            listener.onDeviceAdded(device);
    }

    private void onDeviceRemoved(Device device) {
        for (Listener listener : mListeners)
            listener.onDeviceRemoved(device);
    }

    private void onDeviceListCleared() {
        for (Listener listener : mListeners)
            listener.onDeviceListCleared();
    }

    private native void initialize();

    public native Map<UUID, Device> devices();

    public native List<Device> standaloneDevices();

    public native Device findDevice(UUID id);

    public native UpdateCoordinatorManager updateCoordinator();

    public interface Listener {
        void onDeviceAdded(Device device);

        void onDeviceListCleared();

        void onDeviceRemoved(Device device);
    }
}
