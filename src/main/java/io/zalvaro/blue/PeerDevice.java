/*
 * A Java handle to a paired or connected peer device whose address, name and link state are read
 * through native methods. Change notices go through private methods. Each forwards the notice,
 * without values, to every registered listener, which then reads the new state itself.
 */
package io.zalvaro.blue;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class PeerDevice extends NativeWrapper {

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private final Set<Listener> mListeners = new HashSet<>();

    private PeerDevice() {
    }

    private PeerDevice(long id) {
        super(id);
    }

    public native String address();

    public native String friendlyName();

    public native boolean isConnected();

    public native boolean isPaired();

    public void registerListener(Listener listener) {
        // Null listeners are dropped here, so the dispatch loops need no null check.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {
        void onIsConnectedChanged();

        void onFriendlyNameChanged();

        void onIsPairedChanged();
    }

    /**
     * Named unlike the listener methods, e.g. isConnectedChanged forwards to onIsConnectedChanged.
     */
    @SuppressWarnings("unused")
    private void isConnectedChanged() {
        for (Listener listener : mListeners) {
            listener.onIsConnectedChanged();
        }
    }

    @SuppressWarnings("unused")
    private void friendlyNameChanged() {
        for (Listener listener : mListeners) {
            listener.onFriendlyNameChanged();
        }
    }

    @SuppressWarnings("unused")
    private void isPairedChanged() {
        for (Listener listener : mListeners) {
            listener.onIsPairedChanged();
        }
    }
}
