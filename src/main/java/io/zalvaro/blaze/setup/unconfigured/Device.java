/*
 * Native-backed view of one unconfigured device. Identity, whether it can be identified, the
 * attempt count and network status come from native calls, while identify and
 * start/stopIdentifying act on it. Ethernet and network changes reach listeners through two
 * private notify methods that nothing in this class calls.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class Device extends NativeWrapper {
    /**
     * A set, so a listener registered twice is notified once, and in no fixed order.
     */
    private final Set<Device.Listener> mListeners = new HashSet<>();

    protected Device() {
        super();
    }

    public void registerListener(Device.Listener listener) {
        // Null is silently ignored rather than rejected.
        if (null != listener)
            this.mListeners.add(listener);
    }

    public void unregisterListener(Device.Listener listener) {
        this.mListeners.remove(listener);
    }

    private void onUsesEthernetChanged(boolean usesEthernet) {
        for (Device.Listener l : this.mListeners)
            l.onUsesEthernetChanged(usesEthernet);
    }

    private void onIsOnNetworkChanged() {
        for (Device.Listener l : this.mListeners)
            l.onIsOnNetworkChanged();
    }

    public interface Listener {
        void onUsesEthernetChanged(boolean usesEthernet);
        void onIsOnNetworkChanged();
    }

    public native boolean isDialog();
    public native String serialNumber();
    public native boolean canIdentify();
    public native int attempts();
    public native boolean usesEthernet();
    public native boolean isOnNetwork();

    public native void identify();

    public native void startIdentifying();
    public native void stopIdentifying();

    private Device(long cppThiz) {
        super(cppThiz);
    }
}
