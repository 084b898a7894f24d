/*
 * Wraps a native configuration for one host. It reads the host id and audio routing policy,
 * requests a policy change as an asynchronous Task, and relays native policy-change callbacks to
 * registered listeners.
 */
package io.zalvaro.underthebridge;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {

    public enum AudioRoutingPolicy {
        UNKNOWN,
        AUTO,
        PLC,
        WIFI
    }

    public interface Listener {
        void onAudioRoutingPolicyChanged();
    }

    @SuppressWarnings("unused") private Configuration() {}

    @SuppressWarnings("unused") private Configuration(long nativeDataPointer) {
        super(nativeDataPointer);
    }

    public native UUID hostId();

    public native AudioRoutingPolicy audioRoutingPolicy();

    public native Task<Void> setAudioRoutingPolicy(AudioRoutingPolicy policy);

    /**
     * A HashSet keeps each listener once, so registering it twice still gives one callback, and
     * callback order is unspecified.
     */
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
     * This method is private and called nowhere in Java, so it is reached through JNI; no value is
     * passed, so listeners re-read audioRoutingPolicy().
     */
    @SuppressWarnings("unused") private void audioRoutingPolicyChanged() {
        for (Listener listener : mListeners) listener.onAudioRoutingPolicyChanged();
    }
}
