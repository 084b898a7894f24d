/*
 * Keeps the collection of Configuration services, which can be queried by host UUID through native
 * calls. It relays native add and remove callbacks to registered Listener objects. A listener
 * hears about each service as it is added or removed and can fetch the current set through
 * services().
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {

    private final Set<Listener> mListeners = new HashSet<>();

    @SuppressWarnings("unused") // Instances created from native code
    private ConfigurationManager(long ptr) {
        super(ptr);
    }

    /**
     * This constructor calls initialize() after the superclass constructor. The private handle
     * constructor skips that call, so instances created from the native side are not initialized
     * again here.
     */
    public ConfigurationManager() {
        super();
        initialize();
    }

    // Listener

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // callback from native
    private void onServiceAdded(Configuration configuration) {
        for (Listener l : mListeners) {
            l.onServiceAdded(configuration);
        }
    }

    @SuppressWarnings("unused") // callback from native
    private void onServiceRemoved(Configuration configuration) {
        for (Listener l : mListeners) {
            l.onServiceRemoved(configuration);
        }
    }

    // interface

    private native void initialize();

    public native List<Configuration> services();
    public native Configuration find(UUID hostId);
    public native boolean contains(UUID hostId);

    // Interface declaration

    public interface Listener {
        void onServiceAdded(Configuration configuration);
        void onServiceRemoved(Configuration configuration);
    }
}
