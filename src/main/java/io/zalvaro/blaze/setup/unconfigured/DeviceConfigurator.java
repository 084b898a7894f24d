/*
 * Base for native-backed device configurators. It exposes the host id, serial and a State that
 * moves through acquiring and applying a configuration, and lets callers lock or reset the
 * configuration. State changes and update requests reach listeners through two private notify
 * methods. Subclasses add their own settings and listeners.
 */
package io.zalvaro.blaze.setup.unconfigured;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DeviceConfigurator extends NativeWrapper {
    public enum State {
        STARTED,
        ACQUIRING_CONFIGURATION,
        CONFIGURATION_ACQUIRED,
        APPLYING_CONFIGURATION,
        CONFIGURING_FAILED,
        CONFIGURING_SUCCESSFUL,
        PREPARING_FOR_RESTART,
        START_FAILED
    }

    /**
     * Set semantics: duplicates collapse, delivery order is unspecified, and a null registration
     * is skipped.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    protected DeviceConfigurator() {
        super();
    }

    public void registerListener(Listener listener) {
        if (null != listener)
            this.mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        this.mListeners.remove(listener);
    }

    private void onNeedUpdate() {
        for (Listener l : this.mListeners)
            l.onNeedUpdate();
    }

    private void onStateChanged(State newState) {
        for (Listener l : this.mListeners)
            l.onStateChanged(newState);
    }

    public interface Listener {
        void onNeedUpdate();
        void onStateChanged(State newState);
    }

    public native UUID hostId();
    public native String serial();
    public native State state();

    public native void lockConfiguration();

    public native void resetConfiguration();

    /**
     * Protected so subclasses built from a native handle can pass it up.
     */
    protected DeviceConfigurator(long cppThiz) {
        super(cppThiz);
    }
}
