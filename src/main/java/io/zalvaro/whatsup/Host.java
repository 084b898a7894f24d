package io.zalvaro.whatsup;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * There is no public constructor. Host objects come from HostMonitor lookups and callbacks.
 */
public class Host extends NativeWrapper {

    public interface Listener {
        void onHostNameChanged(String hostName);
    }

    @SuppressWarnings("unused") private Host(long nativeDataPointer) {
        super(nativeDataPointer);
    }

    public native UUID hostId();

    public native String hostName();

    public native String serialNumber();

    private final Set<Listener> mListeners = new HashSet<>();

    /**
     * Register an instance of Listener to receive callback methods.
     *
     * @param listener An instance of Listener.
     */
    public void registerListener(Listener listener) { if (listener != null) mListeners.add(listener); }

    /**
     * Unregister an instance of Listener.
     *
     * @param listener An instance of Listener.
     */
    public void unregisterListener(Listener listener) { mListeners.remove(listener); }

    /**
     * Native callback. The new name arrives as an argument, so listeners need not call hostName().
     * Listeners must not register or unregister during the loop.
     */
    @SuppressWarnings("unused") private void onHostNameChanged(String hostName) {
        for (Listener listener : mListeners) {
            listener.onHostNameChanged(hostName);
        }
    }
}
