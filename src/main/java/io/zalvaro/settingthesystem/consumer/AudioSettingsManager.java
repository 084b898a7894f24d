package io.zalvaro.settingthesystem.consumer;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Tracks the AudioSettings objects known to native code and passes their arrival and removal to
 * listeners.
 */
public class AudioSettingsManager extends NativeWrapper {
    /**
     * Same rules as AudioSettings listeners: no duplicates, nulls ignored, no changes during
     * dispatch.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    /**
     * Without a system id the native side starts through initialize(). The UUID overload calls
     * initializeWithSystemId instead.
     */
    public AudioSettingsManager() {
        initialize();
    }

    public AudioSettingsManager(UUID systemId) {
        initializeWithSystemId(systemId);
    }

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    // JNI - Invoked from C++
    private void onSettingsAdded(AudioSettings settings) {
        // The settings object is passed through as received from native code.
        for (Listener listener : mListeners) {
            listener.onSettingsAdded(settings);
        }
    }

    // JNI - Invoked from C++
    private void onSettingsRemoved(AudioSettings settings) {
        for (Listener listener : mListeners) {
            listener.onSettingsRemoved(settings);
        }
    }

    /**
     * The Listener interface allows to get notified for events on the
     * {@link AudioSettingsManager} interface.
     */
    public interface Listener {
        void onSettingsAdded(AudioSettings settings);

        void onSettingsRemoved(AudioSettings settings);
    }

    private native void initialize();

    private native void initializeWithSystemId(UUID systemId);

    /**
     * Retrieves the collection of {@link AudioSettings}.
     *
     * @return The collection of {@link AudioSettings}.
     */
    public native List<AudioSettings> settings();

    /**
     * Checks if an {@link AudioSettings} with the specified id is available.
     *
     * @return if an {@link AudioSettings} with the specified id is available.
     */
    public native boolean contains(UUID systemId);

    /**
     * Finds an {@link AudioSettings} with the specified id or returns an
     * invalid reference.
     */
    public native AudioSettings find(UUID systemId);
}
