/*
 * Mirrors the properties of one analog input of a manolo configuration: whether auto-switch is
 * available and enabled, and an input sensitivity whose bounds come in SensitivitySettings.
 * Configuration.phono and line return these objects, which native code builds through the private
 * constructor. Every change arrives as a single argument-free onPropertiesChanged event, so
 * listeners re-read whichever getter they need.
 */
package io.zalvaro.liveislife.manolo.client;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;

public class AnalogProperties extends NativeWrapper {
    private AnalogProperties(final long cppThiz) {
        super(cppThiz);
    }

    //
    // Listener
    //

    private final Set<Listener> mListeners = new HashSet<>();

    @Keep
    public void registerListener(@Nullable final Listener listener) {
        // Null is ignored; the HashSet stores a listener registered twice only once.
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
        // Listeners must not change the set from inside this loop, because the HashSet is iterated
        // directly.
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

    @SuppressWarnings("unused")
    @Keep
    public native SensitivitySettings sensitivitySettings();

    /**
     * Read from native code on each call; it is not cached here.
     */
    @SuppressWarnings("unused")
    @Keep
    public native long sensitivity();

    @SuppressWarnings("unused")
    @Keep
    public native Task<Void> setIsAutoSwitchEnabled(boolean value);

    /**
     * The value goes to native code as given; sensitivitySettings supplies the minimum, maximum
     * and step to pick it from.
     */
    @SuppressWarnings("unused")
    @Keep
    public native Task<Void> setSensitivity(long value);
}
