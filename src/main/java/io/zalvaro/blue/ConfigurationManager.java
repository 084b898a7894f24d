/*
 * A Java handle to a native registry of configurations. The public constructor calls native
 * initialize; the private one wraps an existing handle id. Lookups, listing and reload are native.
 * The private onServiceAdded and onServiceRemoved pass each change to every registered listener.
 */
package io.zalvaro.blue;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private final Set<Listener> mListeners = new HashSet<>();

    public ConfigurationManager() {
        initialize();
    }

    private ConfigurationManager(long id) {
        super(id);
    }

    private native void initialize();

    public native List<Configuration> services();

    public native Configuration find(UUID hostId);

    public native boolean contains(UUID hostId);

    public native void reload();

    public void registerListener(Listener listener) {
        // Null is skipped. The HashSet drops duplicates, so one listener registered twice is
        // called once per change.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {
        void onServiceAdded(Configuration configuration);

        void onServiceRemoved(Configuration configuration);
    }

    @SuppressWarnings("unused")
    private void onServiceAdded(final Configuration configuration) {
        // Iterates the live set, so callbacks must not register or unregister listeners during
        // dispatch.
        for (Listener listener : mListeners) {
            listener.onServiceAdded(configuration);
        }
    }

    @SuppressWarnings("unused")
    private void onServiceRemoved(final Configuration configuration) {
        for (Listener listener : mListeners) {
            listener.onServiceRemoved(configuration);
        }
    }
}
