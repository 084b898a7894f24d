/*
 * Wraps a native object identified by a handle passed to the superclass. Native getters expose its
 * update state, versions and flags. Three private callbacks relay state and version changes to one
 * optional listener.
 */
package io.zalvaro.fresh;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.UUID;

public class Device extends NativeWrapper {

    /**
     * Fifteen states, returned by state() and passed to onStateChanged; the Java code here imposes
     * no order among them.
     */
    public enum State {
        APPLYING,
        DENIED_UPDATE,
        DID_NOT_COME_BACK,
        DID_UPDATE,
        DOWNLOADING,
        INSTALLING,
        PREPARING,
        READY_TO_UPDATE,
        UNKNOWN,
        UP_TO_DATE,
        UPDATE_FAILED,
        UPDATE_REQUESTED,
        UPDATING,
        VERIFYING,
        WILL_UPDATE
    }

    public interface DeviceListener {
        void onStateChanged(State state);
        void onCurrentVersionChanged();
        void onPreparedVersionChanged();
    }

    /**
     * Only one listener is kept; setListener replaces it, and with null each change callback does
     * nothing.
     */
    private DeviceListener mListener;

    public Device(long handle) {
        super(handle);
    }

    public void setListener(DeviceListener listener) {
        mListener = listener;
    }

    private void stateChanged(State state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    /**
     * Carries no value, so a listener calls currentVersion or currentFullVersion to read the new
     * one.
     */
    private void currentVersionChanged() {
        if (mListener != null) {
            mListener.onCurrentVersionChanged();
        }
    }

    private void preparedVersionChanged() {
        if (mListener != null) {
            mListener.onPreparedVersionChanged();
        }
    }

    public native UUID id();

    public native State state();

    public native boolean updateForced();

    public native boolean updateRequired();

    public native String currentVersion();

    public native String currentFullVersion();

    public native String preparedVersion();

    public native boolean canUpdate();

    public native boolean updating();
}
