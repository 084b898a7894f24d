/*
 * A Java handle to a configuration object whose queries and discoverability commands are native
 * methods. Listeners are stored in a Java set. The private on* methods each pass one change to
 * every registered listener, in the set's unspecified order. The start and stop calls return Tasks
 * rather than blocking.
 */
package io.zalvaro.blue;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private final Set<Listener> mListeners = new HashSet<>();

    private Configuration() {}

    /**
     * Passes the handle id to NativeWrapper; there is no public constructor.
     */
    private Configuration(long id) {
        super(id);
    }

    public native UUID hostId();

    public native UUID sourceId();

    public native PeerDevice currentPeerDevice();

    public native boolean hasRemoteDevice();

    public native boolean isDiscoverable();

    public native int discoverabilityDuration();

    public native Task<Void> startDiscoverability();

    public native Task<Void> stopDiscoverability();

    /**
     * Null is ignored, so the dispatch loops never hit a null listener.
     */
    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        // Removing a listener that is not registered does nothing.
        mListeners.remove(listener);
    }

    public interface Listener {

        void onDiscoverableChanged(boolean discoverable);

        void onHasRemoteDeviceChanged(boolean hasRemoteDevice);

        void onCurrentPeerDeviceChanged();
    }

    @SuppressWarnings("unused")
    private void onDiscoverableChanged(final boolean discoverable) {
        // Listeners must not register or unregister from inside a callback, because the set is
        // being iterated.
        for (Listener listener : mListeners) {
            listener.onDiscoverableChanged(discoverable);
        }
    }

    @SuppressWarnings("unused")
    private void onHasRemoteDeviceChanged(final boolean hasRemoteDevice) {
        for (Listener listener : mListeners) {
            listener.onHasRemoteDeviceChanged(hasRemoteDevice);
        }
    }

    @SuppressWarnings("unused")
    private void onCurrentPeerDeviceChanged() {
        for (Listener listener : mListeners) {
            listener.onCurrentPeerDeviceChanged();
        }
    }
}
