/*
 * Wraps one native configuration object, exposing an auto-switch flag, the source's ID and name,
 * and its host's ID. Native code creates instances through the private constructor. It calls the
 * private onAutoSwitchEnabledChanged, which the class relays to every registered Listener. Reads
 * and the Task-returning setter go straight to native methods.
 */
package io.zalvaro.liveislife.iec958.client;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {
    private Configuration(final long cppThiz) {
        super(cppThiz);
    }

    //
    // Listener
    //

    private final Set<Listener> mListeners = new HashSet<>();

    /**
     * Null is ignored, and the HashSet keeps a listener registered twice as one entry, so it is
     * notified once and one unregister removes it.
     */
    @Keep
    public void registerListener(@Nullable final Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    @Keep
    public void unregisterListener(@Nullable final Listener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Keep
    public interface Listener {
        void onAutoSwitchEnabledChanged();
    }

    //
    // Events
    //

    @SuppressWarnings("unused")
    @Keep
    private void onAutoSwitchEnabledChanged() {
        // The HashSet gives no order across listeners, and it is iterated directly, so listeners
        // must not register or unregister during this loop.
        for (final Listener listener : mListeners) {
            listener.onAutoSwitchEnabledChanged();
        }
    }

    //
    // Properties
    //

    @SuppressWarnings("unused")
    @Keep
    public native boolean isAutoSwitchEnabled();

    /**
     * Completion is reported through the returned Task, which carries no value.
     */
    @SuppressWarnings("unused")
    @Keep
    public native Task<Void> setIsAutoSwitchEnabled(boolean value);

    //
    // SourceInfo
    //

    @SuppressWarnings("unused")
    @Keep
    public native UUID sourceId();

    @SuppressWarnings("unused")
    @Keep
    public native String sourceName();

    //
    // Hosts
    //

    @SuppressWarnings("unused")
    @Keep
    public native UUID hostId();
}
