/*
 * Tracks service configurations on the native side and answers lookups by host id. It forwards
 * native add and remove callbacks for each Configuration to registered listeners.
 */
package io.zalvaro.underthebridge;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {

    public interface Listener {
        void onServiceAdded(Configuration config);
        void onServiceRemoved(Configuration config);
    }

    /**
     * Creates the native side through initialize(), whereas the pointer constructor wraps an
     * existing native object without calling it.
     */
    public ConfigurationManager() {
        initialize();
    }

    @SuppressWarnings("unused") private ConfigurationManager(long nativeDataPointer) {
        super(nativeDataPointer);
    }
    
    private native void initialize();

    public native List<Configuration> services();

    public native Configuration find(UUID hostId);

    public native boolean contains(UUID hostId);

    public native void reload();

    /**
     * A HashSet holds each listener once, in no fixed order, and registerListener drops null.
     */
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
     * These two dispatchers are private with no Java caller, so they are reached through JNI, and
     * each hands the same Configuration to every listener.
     */
    @SuppressWarnings("unused") private void onServiceAdded(Configuration config) {
        for (Listener listener : mListeners) {
            listener.onServiceAdded(config);
        }
    }

    @SuppressWarnings("unused") private void onServiceRemoved(Configuration config) {
        for (Listener listener : mListeners) {
            listener.onServiceRemoved(config);
        }
    }
}
