/*
 * A Java handle to a native list of configurations, set up by native initialize in the
 * constructor. Lookup and reload are native. serviceAdded and serviceRemoved pass each added or
 * removed Configuration to the listeners in registration order.
 */
package io.zalvaro.canttouchthis;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {

    /**
     * Set before initialize runs. Duplicates are kept, so a listener added twice hears each change
     * twice.
     */
    private final List<Listener> mListeners = new ArrayList<>();

    public ConfigurationManager() {
        initialize();
    }

    private native void initialize();

    public native List<Configuration> services();

    public native Configuration find(UUID hostId);

    public native boolean contains(UUID hostId);

    public native void reload();

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Removes the first matching entry; an unknown listener leaves the list unchanged.
     */
    public void unregisterlistener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {
        void onServiceAdded(Configuration configuration);

        void onServiceRemoved(Configuration configuration);
    }

    private void serviceAdded(final Configuration configuration) {
        for (Listener listener : mListeners) {
            listener.onServiceAdded(configuration);
        }
    }

    private void serviceRemoved(final Configuration configuration) {
        for (Listener listener : mListeners) {
            listener.onServiceRemoved(configuration);
        }
    }
}
