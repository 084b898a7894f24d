/*
 * A Java handle to a device configuration that exposes features, LED mode and microphone state
 * through native methods. setLedMode returns a Task. ledModeChanged and microphoneStatusChanged
 * send value-free notices to each listener in registration order.
 */
package io.zalvaro.canttouchthis;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {

    /**
     * An ArrayList keeps duplicates: a listener added twice is called twice per event, and one
     * unregister removes only one copy.
     */
    private final List<Listener> mListeners = new ArrayList<>();

    /**
     * Only the handle-id constructor exists, so instances come from existing handles.
     */
    private Configuration(long id) {
        super(id);
    }

    public native UUID hostId();

    public native Set<ConfigurationFeature> features();

    public native Set<LedMode> availableLedModes();

    public native LedMode ledMode();

    public native MicrophoneStatus microphoneStatus();

    public native Task<Void> setLedMode(LedMode mode);

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {
        void onLedModeChanged();

        void onMicrophoneStatusChanged();
    }

    private void ledModeChanged() {
        for (Listener listener : mListeners) {
            listener.onLedModeChanged();
        }
    }

    private void microphoneStatusChanged() {
        for (Listener listener : mListeners) {
            listener.onMicrophoneStatusChanged();
        }
    }
}
