/*
 * Tracks services, each described by a Metadata wrapper. The public constructor builds the
 * listener set and then calls native initialize(). Native queries list, find or check services by
 * UUID, and add or remove notices are passed to every registered listener.
 */
package io.zalvaro.roonraat;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MetadataManager extends NativeWrapper {

    private final Set<Listener> mListeners;

    public MetadataManager() {
        super();
        // Assigned before initialize() so the set already exists if native code calls
        // onServiceAdded during setup.
        mListeners = new HashSet<>();

        initialize();
    }

    /* Listeners */

    /**
     * Subscribe to MetadataManager update
     *
     * @param listener the new listener
     */
    public void registerListener(Listener listener) {
        if (listener != null) {
            // Null listeners are ignored, and a duplicate is stored only once.
            mListeners.add(listener);
        }
    }

    /**
     * Unsubscribe from MetadataManager update
     *
     * @param listener the listener to be removed
     */
    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    /* Service list methods */

    public native List<Metadata> services();

    public native Metadata find(final UUID serviceId);

    public native boolean contains(final UUID serviceId);

    /* Invocation methods */

    private native void initialize();

    /**
     * Every listener receives the same Metadata instance.
     */
    private void onServiceAdded(final Metadata metadata) {
        for (Listener l : mListeners) {
            l.onServiceAdded(metadata);
        }
    }

    private void onServiceRemoved(final Metadata metadata) {
        for (Listener l : mListeners) {
            l.onServiceRemoved(metadata);
        }
    }

    /* Listener Interface */

    public interface Listener {
        void onServiceAdded(final Metadata metadata);

        void onServiceRemoved(final Metadata metadata);
    }
}
