/*
 * Watches hosts on the native side. It reports the active installation id, lists and looks up Host
 * objects by id, optionally scoped to an installation, and relays native installation-change and
 * host add/remove callbacks to registered listeners.
 */
package io.zalvaro.whatsup;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class HostMonitor extends NativeWrapper {

    public interface Listener {
        void onInstallationIdChanged(UUID installationId);
        void onHostAdded(Host host);
        void onHostRemoved(Host host);
    }

    /**
     * Its only constructor sets up the native side through initialize() before any query can be
     * made.
     */
    public HostMonitor() {
        initialize();
    }

    private native void initialize();

    public native UUID activeInstallationId();

    public native List<Host> hosts();

    public native Host getHost(UUID hostId);

    /**
     * Takes both a host id and an installation id, unlike getHost, which takes only the host id.
     */
    public native Host getHostForInstallation(UUID hostId, UUID installationId);

    public native Host getSeenHost(UUID hostId);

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
     * These dispatchers are private with no Java caller, so they run through JNI, looping over the
     * HashSet of listeners in no fixed order.
     */
    @SuppressWarnings("unused") private void onInstallationIdChanged(UUID installationId) {
        for (Listener listener : mListeners) {
            listener.onInstallationIdChanged(installationId);
        }
    }

    @SuppressWarnings("unused") private void onHostAdded(Host host) {
        for (Listener listener : mListeners) {
            listener.onHostAdded(host);
        }
    }

    @SuppressWarnings("unused") private void onHostRemoved(Host host) {
        for (Listener listener : mListeners) {
            listener.onHostRemoved(host);
        }
    }
}
