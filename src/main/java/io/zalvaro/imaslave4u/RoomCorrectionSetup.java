/*
 * Wraps one native room correction setup for a host. The start, calibrate, stop and noiseAnalysis
 * actions each return a Task, and the running flag is read through isRunning(). When the native
 * side signals a change to the running state, every registered Listener is notified in
 * registration order and calls isRunning() for the new value.
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomCorrectionSetup extends NativeWrapper {

    private final List<Listener> mListeners = new ArrayList<>();

    @SuppressWarnings("unused") // Instances created from native code
    private RoomCorrectionSetup(long ptr) {
        super(ptr);
    }

    public void registerListener(Listener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unused") // called from native code
    private void isRunningChanged() {
        for (Listener l : mListeners) {
            l.onIsRunningChanged();
        }
    }

    public native UUID hostId();

    public native boolean isRunning();

    public native Task<Void> start();
    public native Task<Void> calibrate();
    public native Task<Void> stop();
    public native Task<Void> noiseAnalysis();

    public interface Listener {
        void onIsRunningChanged();
    }
}
