/*
 * Wraps a native update coordinator that the public constructor sets up through native initialize.
 * Callers read readiness and the boolean flags, get lists of Device objects, and start checks,
 * skips, temporary disables, updates and waits, each returning a Task. Four private callbacks
 * forward readiness changes and device additions, removals and returns to one optional listener.
 */
package io.zalvaro.fresh;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;
import java.util.UUID;

public class UpdateCoordinatorManager extends NativeWrapper {

    public enum Readiness {
        READY,
        PREPARING,
        UP_TO_DATE,
        UPDATING,
        UNKNOWN
    }

    public interface UpdateCoordinatorListener {
        void onReadinessChanged(Readiness readiness);

        void onDeviceAdded(Device device);

        void onDeviceRemoved(Device device);

        void onDeviceCameBack(UUID id);
    }

    /**
     * A single listener slot: a new setListener call replaces the old one, and null silences all
     * four callbacks.
     */
    private UpdateCoordinatorListener mListener;

    public UpdateCoordinatorManager() {
        initialize();
    }

    private UpdateCoordinatorManager(long handle) {
        super(handle);
    }

    public void setListener(UpdateCoordinatorListener listener) {
        mListener = listener;
    }

    private void readinessChanged(Readiness r) {
        if (mListener != null) {
            mListener.onReadinessChanged(r);
        }
    }

    private void deviceAdded(Device device) {
        if (mListener != null) {
            mListener.onDeviceAdded(device);
        }
    }

    private void deviceRemoved(Device device) {
        if (mListener != null) {
            mListener.onDeviceRemoved(device);
        }
    }

    /**
     * Passes only a UUID rather than a Device, so a listener matches it against Device.id()
     * itself.
     */
    private void deviceCameBack(UUID id) {
        if (mListener != null) {
            mListener.onDeviceCameBack(id);
        }
    }

    private native void initialize();

    public native Readiness readiness();

    public native boolean isForced();

    public native boolean isSkipped();

    public native boolean isRequiredAtSetup();

    public native boolean isDisabled();

    public native Task<Void> checkDelayedForUpdate();

    public native Task<Void> checkForUpdate();

    public native List<Device> devicesList();

    public native List<Device> devicesToUpdate();

    public native Task<Void> temporaryDisable();

    public native Task<Void> skipUpdate();

    public native Task<Void> update();

    public native Task<Void> waitForUpdate(UUID id);
}
