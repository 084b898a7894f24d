/*
 * Collects RoomCorrectionSetup services. The public constructor calls initialize() once the
 * superclass is set up, and native lookups find a setup by host UUID. The private serviceAdded and
 * serviceRemoved callbacks forward each change to the listeners as onServiceAdded and
 * onServiceRemoved. Listeners are kept in a list, so they are called in registration order and a
 * listener registered twice is called twice.
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomCorrectionSetupManager extends NativeWrapper {

    private final List<Listener> mListeners = new ArrayList<>();

    public RoomCorrectionSetupManager() {
        super();
        initialize();
    }

    public void registerListener(Listener listener) {
        // Null listeners are skipped so the notification loops need no null check.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // called from native code
    private void serviceAdded(RoomCorrectionSetup roomCorrectionSetup) {
        for (Listener l : mListeners) {
            l.onServiceAdded(roomCorrectionSetup);
        }
    }

    @SuppressWarnings("unused") // called from native code
    private void serviceRemoved(RoomCorrectionSetup roomCorrectionSetup) {
        for (Listener l : mListeners) {
            l.onServiceRemoved(roomCorrectionSetup);
        }
    }

    // interface

    private native void initialize();

    public native void reload();

    public native List<RoomCorrectionSetup> services();
    public native RoomCorrectionSetup find(UUID hostId);
    public native boolean contains(UUID hostId);

    // Interface declaration

    public interface Listener {
        void onServiceAdded(RoomCorrectionSetup roomCorrectionSetup);
        void onServiceRemoved(RoomCorrectionSetup roomCorrectionSetup);
    }
}
