/*
 * Wraps one native playback service for a host and renderer, holding only its audio-stream mute
 * flag. Changing the flag returns a Task. The native side reports changes through a single
 * callback that notifies each registered Listener. That callback carries no value, so listeners
 * call isAudioStreamMute() to read the new state.
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Playback extends NativeWrapper {

    private Set<Listener> mListeners = new HashSet<>();

    @SuppressWarnings("unused") // Instances created from native code
    private Playback(long ptr) {
        super(ptr);
    }

    // Listener

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }
    @SuppressWarnings("unused") // called from native code
    private void onIsAudioStreamMuteChanged() {
        for (Listener l : mListeners) {
            l.onIsAudioStreamMuteChanged();
        }
    }

    // Interface

    public native UUID hostId();
    public native UUID rendererId();

    public native boolean isAudioStreamMute();

    public native Task<Void> setIsAudioStreamMute(boolean isAudioStreamMute);

    public interface Listener {
        void onIsAudioStreamMuteChanged();
    }
}
