/*
 * Native-backed list of unconfigured devices, read through devices(). Each addition, removal and
 * new size is pushed to registered listeners through the protected notify methods.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceList extends NativeWrapper {

    public interface DeviceListListener {
        void onDeviceAdded(Device device);
        void onDeviceRemoved(Device device);
        void onSizeChanged(int size);
    }

    /**
     * Set-backed: null is dropped, duplicates collapse, and delivery order is unspecified.
     */
    private final Set<DeviceListListener> mListeners = new HashSet<>();

    protected DeviceList() {
        super();
    }

    public void registerDeviceListListener(DeviceListListener listener) {
        if (null != listener)
            this.mListeners.add(listener);
    }

    public void unregisterDeviceListListener(DeviceListListener listener) {
        this.mListeners.remove(listener);
    }

    protected void onDeviceAdded(Device device) {
        for (DeviceListListener l : this.mListeners)
            l.onDeviceAdded(device);
    }

    protected void onDeviceRemoved(Device device) {
        for (DeviceListListener l : this.mListeners)
            l.onDeviceRemoved(device);
    }

    protected void onSizeChanged(int newSize) {
        for (DeviceListListener l : this.mListeners)
            l.onSizeChanged(newSize);
    }

    public native List<Device> devices();

    /**
     * Private handle constructor. The protected no-argument constructor is the only one a subclass
     * can use.
     */
    private DeviceList(long cppThiz) {
        super(cppThiz);
    }
}
