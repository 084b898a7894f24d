/*
 * Holds the auto-switch properties of one digital input, the type returned by
 * Configuration.digitalLeft and digitalRight. Unlike AnalogProperties it has no sensitivity.
 * Native code constructs it and reports changes through onPropertiesChanged, which is relayed to
 * each registered Listener without saying which property changed.
 */
package io.zalvaro.liveislife.manolo.client;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class DigitalProperties extends NativeWrapper {
    private DigitalProperties(final long cppThiz) {
        super(cppThiz);
    }

    //
    // Listener
    //

    private final Set<Listener> mListeners = new HashSet<>();

    @Keep
    public void registerListener(@Nullable final Listener listener) {
        // Null is ignored, and repeated registration keeps a single HashSet entry.
        if (listener != null)
            mListeners.add(listener);
    }

    @Keep
    public void unregisterListener(@Nullable final Listener listener) {
        if (listener != null)
            mListeners.remove(listener);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Keep
    public interface Listener {
        void onPropertiesChanged();
    }

    //
    // Events
    //

    @SuppressWarnings("unused")
    @Keep
    private void onPropertiesChanged() {
        // The HashSet is iterated directly, so listeners must not register or unregister here.
        for (final Listener listener : mListeners)
            listener.onPropertiesChanged();
    }

    //
    // Properties
    //

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
    @Keep
    public native boolean isAutoSwitchAvailable();

    @SuppressWarnings("unused")
    @Keep
    public native boolean isAutoSwitchEnabled();

    /**
     * Completion comes back through the returned Task, which carries no value.
     */
    @SuppressWarnings("unused")
    @Keep
    public native Task<Void> setIsAutoSwitchEnabled(boolean value);
}
