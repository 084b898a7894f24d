/*
 * Tracks the configuration services known to the native layer and reports each addition or removal
 * to listeners. The public constructor calls the private native initialize, so each instance is
 * set up before contains, services or find can be called. Native code then invokes the private
 * onServiceAdded and onServiceRemoved, and each is forwarded to every registered Listener.
 */
package io.zalvaro.liveislife.iec958.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {

    public ConfigurationManager() {
        initialize();
    }

    //
    // Listener
    //

    private final Set<Listener> mListeners = new HashSet<>();

    @Keep
    public void registerListener(@Nullable final Listener listener) {
        // Null listeners are dropped; duplicates collapse into one HashSet entry, so each listener
        // hears each event once.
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
        void onServiceAdded(@NonNull Configuration service);

        void onServiceRemoved(@NonNull Configuration service);
    }

    //
    // Events
    //

    @SuppressWarnings("unused")
    @Keep
    private void onServiceAdded(final Configuration service) {
        // Each listener receives the same Configuration object; none may change the listener set
        // during the loop, since the HashSet is iterated directly.
        for (final Listener listener : mListeners)
            listener.onServiceAdded(service);
    }

    @SuppressWarnings("unused")
    @Keep
    private void onServiceRemoved(final Configuration service) {
        // Removal is reported to listeners in no set order, as HashSet iteration order is
        // unspecified.
        for (final Listener listener : mListeners)
            listener.onServiceRemoved(service);
    }

    //
    // Services
    //

    @Keep
    public native boolean contains(final @NonNull UUID id);

    @Keep
    public native List<Configuration> services();

    /**
     * Looks a service up by its UUID in native code; contains checks for the same ID without
     * returning the object.
     */
    @Keep
    public native Configuration find(final @NonNull UUID id);

    //
    // Private
    //

    private native void initialize();
}
