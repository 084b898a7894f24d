/*
 * Tracks Playback services through native calls. The constructor runs initialize(), and the native
 * methods answer size, emptiness and lookups by host UUID, with reload() also native. Native add
 * and remove callbacks forward each Playback to every Listener in the hash set.
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PlaybackManager extends NativeWrapper {

    private final Set<Listener> mListeners = new HashSet<>();

    public PlaybackManager() {
        super();
        initialize();
    }

    // Listener

    public void registerListener(Listener listener) {
        // Null is ignored. Because mListeners is a set, registering the same listener again leaves
        // one entry, so it is still notified once per event.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // called from native code
    private void onServiceAdded(Playback playback) {
        for (Listener l : mListeners) {
            l.onServiceAdded(playback);
        }
    }

    @SuppressWarnings("unused") // called from native code
    private void onServiceRemoved(Playback playback) {
       for (Listener l : mListeners) {
           l.onServiceRemoved(playback);
       }
    }

    // interface

    private native void initialize();

    public native boolean isEmpty();
    public native int size();
    public native void reload();

    public native List<Playback> services();
    public native Playback find(UUID hostId);
    public native boolean contains(UUID hostId);

    // Interface declaration

    public interface Listener {
        void onServiceAdded(Playback playback);
        void onServiceRemoved(Playback playback);
    }
}
