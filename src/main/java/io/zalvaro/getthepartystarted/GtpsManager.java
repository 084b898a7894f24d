/*
 * Entry point of the installation registry. Constructing it calls the native initialize(); after
 * that, the native methods list, create and switch installations. The three protected callbacks
 * relay installation changes to every registered Listener. Listeners are kept in a hash set, so
 * each is held at most once and the notification order is not defined.
 */
package io.zalvaro.getthepartystarted;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GtpsManager extends NativeWrapper {

    private final Set<Listener> mListeners = new HashSet<>();

    public GtpsManager() {
        // Runs at the end of construction, so every instance built through this constructor is
        // initialized before any of its native methods can be called.
        initialize();
    }

    // Listener

    public void registerListener(Listener listener) {
        // Unlike the other classes here, a null listener is rejected with an exception instead of
        // being ignored.
        if (listener == null) {
            throw new NullPointerException("Listener is null");
        }
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    protected void onActiveInstallationChanged(Installation installation) {
        for (Listener listener : mListeners) {
            listener.onActiveInstallationChanged(installation);
        }
    }

    protected void onAvailableInstallationAdded(Installation installation) {
        for (Listener listener : mListeners) {
            listener.onAvailableInstallationAdded(installation);
        }
    }

    protected void onAvailableInstallationRemoved(Installation installation) {
        for (Listener listener : mListeners) {
            listener.onAvailableInstallationRemoved(installation);
        }
    }

    // Registry

    public native List<Installation> knownInstallations();
    public native List<Installation> availableInstallations();

    public native Installation createInstallationAndSetActive(String name);

    public native Installation activeInstallation();

    public native void setActiveInstallation(Installation installation);

    // Interface

    private native void initialize();

    // Interface declaration

    public interface Listener {
        void onActiveInstallationChanged(Installation installation);
        void onAvailableInstallationAdded(Installation installation);
        void onAvailableInstallationRemoved(Installation installation);
    }
}
