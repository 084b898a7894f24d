/*
 * Wraps one native configuration service for a host. It exposes the service's role, volume offset,
 * orientation and room-correction state through native getters and Task-returning setters. Five
 * private callbacks, invoked from the native side, notify each registered Listener. They pass no
 * value, so a listener reads the new state through the matching getter, for example role() inside
 * onRoleChanged. Listeners are held in a hash set, so duplicates collapse and the notification
 * order is undefined.
 */
package io.zalvaro.imaslave4u;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper{

    private final Set<Listener> mListeners = new HashSet<>();

    @SuppressWarnings("unused") // Instances created from native code
    protected Configuration(long ptr) {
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

    @SuppressWarnings("unused") // called from native
    private void roleChanged() {
        for (Listener l : mListeners) {
            l.onRoleChanged();
        }
    }

    @SuppressWarnings("unused") // called from native
    private void volumeOffsetChanged() {
        for (Listener l : mListeners) {
            l.onVolumeOffsetChanged();
        }
    }

    @SuppressWarnings("unused") // called from native
    private void deviceOrientationChanged() {
        for (Listener l : mListeners) {
            l.onDeviceOrientationChanged();
        }
    }

    @SuppressWarnings("unused") // called from native
    private void orientationModeChanged() {
        for (Listener l : mListeners) {
            l.onOrientationModeChanged();
        }
    }

    @SuppressWarnings("unused") // called from native
    private void isRoomCorrectionActiveChanged() {
        for (Listener l : mListeners) {
            l.onIsRoomCorrectionActiveChanged();
        }
    }

    // interface

    public enum Role {
        CUSTOM,
        FRONT_CENTER,
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_CENTER,
        REAR_LEFT,
        REAR_RIGHT,
        MONO
    }

    /**
     * DeviceOrientation has no AUTO value and no setter. OrientationMode adds AUTO and is changed
     * through setOrientationMode.
     */
    public enum DeviceOrientation {
        UNKNOWN,
        HORIZONTAL,
        VERTICAL
    }

    public enum OrientationMode {
        UNKNOWN,
        AUTO,
        HORIZONTAL,
        VERTICAL
    }

    public native UUID hostId();
    public native UUID rendererId();
    public native Role role();
    public native int volumeOffset();
    public native DeviceOrientation deviceOrientation();
    public native OrientationMode orientationMode();
    public native boolean isRoomCorrectionActive();

    public native Task<Void> setRole(Role role);
    public native Task<Void> setVolumeOffset(int volumeOffset);
    public native Task<Void> setOrientationMode(OrientationMode orientationMode);
    public native Task<Void> resetRoomCorrection();

    public interface Listener {
        void onRoleChanged();
        void onVolumeOffsetChanged();
        void onDeviceOrientationChanged();
        void onOrientationModeChanged();
        void onIsRoomCorrectionActiveChanged();
    }
}
