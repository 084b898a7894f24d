package io.zalvaro.sourceofall;

import io.zalvaro.async.Task;

import java.util.List;
import java.util.UUID;

/**
 * Volume and mute service of a source. It covers all targets together or one target by id.
 */
public class SoundControl extends Service {
    /**
     * One listener only, replaced by setListener.
     */
    private SoundControlListener mListener;

    protected SoundControl(long nativeHandle) {
        super(nativeHandle);
    }

    public void setListener(SoundControlListener listener) {
        mListener = listener;
    }

    // JNI - Invoked from C++
    private void isActiveChanged() {
        // Events arriving with no listener are dropped, not queued.
        if (mListener != null) {
            mListener.onIsActiveChanged();
        }
    }

    // JNI - Invoked from C++
    private void targetAdded(UUID systemId) {
        // The system id reaches the listener unchanged, in its targetId parameter.
        if (mListener != null) {
            mListener.onTargetAdded(systemId);
        }
    }

    // JNI - Invoked from C++
    private void targetRemoved(UUID systemId) {
        if (mListener != null) {
            mListener.onTargetRemoved(systemId);
        }
    }

    // JNI - Invoked from C++
    private void volumeChanged(UUID systemId, Origin origin) {
        // The system id and origin are passed through as received from native code.
        if (mListener != null) {
            mListener.onVolumeChanged(systemId, origin);
        }
    }

    // JNI - Invoked from C++
    private void muteChanged(UUID systemId, Origin origin) {
        if (mListener != null) {
            mListener.onMuteChanged(systemId, origin);
        }
    }

    /**
     * Carried with volume and mute notices, alongside the affected target id.
     */
    public enum Origin {
        MYSELF,
        OTHER,
        SOURCEIMPLEMENTATION,
    }

    /**
     * Target ids here are the ids used by the WithTargetId getters and setters, and listed by
     * targets().
     */
    public interface SoundControlListener {
        /**
         * Called when the active state changes.
         */
        void onIsActiveChanged();

        /**
         * The targetId has been added, the source can now support this target.
         *
         * @param targetId The target added.
         */
        void onTargetAdded(UUID targetId);

        /**
         * The targetId has been removed, the source can no longer support this target.
         *
         * @param targetId The target removed.
         */
        void onTargetRemoved(UUID targetId);

        /**
         * Called when the volume changes for the given targetId.
         */
        void onVolumeChanged(UUID targetId, Origin origin);

        /**
         * Called when the mute state changes for the given targetId.
         */
        void onMuteChanged(UUID targetId, Origin origin);
    }

    /**
     * Gets whether the sound control is active or not.
     *
     * @return Whether the sound control is active or not.
     */
    public native boolean isActive();

    /**
     * Gets whether any of the sources targets are muted or not.
     *
     * @return Whether any of the sources targets are muted or not.
     */
    public native boolean mute() throws io.zalvaro.anewerror.Exception;

    /**
     * Gets whether the target with targetId is muted or not.
     *
     * @param targetId The target to query.
     * The possible values consist of one or more of the system IDs of the source.
     *
     * @return Whether the target with targetId is muted or not.
     */
    public native boolean muteWithTargetId(UUID targetId) throws io.zalvaro.anewerror.Exception;

    /** The collection of targetsIds */
    public native List<UUID> targets();

    /**
     * Sets whether any of the sources targets are muted or not.
     *
     * @param mute Whether any of targets shall be muted or not.
     *
     * @return The task to be non-null if successful, null otherwise.
     */
    public native Task<Void> setMute(boolean mute);

    /**
     * Sets whether the target with targetId is muted or not.
     *
     * @param targetId The target to mute or unmute.
     * The possible values consist of one or more of the system IDs of the source.
     * @param mute Whether the target shall be muted or not.
     *
     * @return The task to be non-null if successful, null otherwise.
     */
    public native Task<Void> setMuteWithTargetId(UUID targetId, boolean mute);

    /**
     * Gets the volume for all targets.
     *
     * @return The sources volume control.
     */
    public native int volume() throws io.zalvaro.anewerror.Exception;

    /** Gets the volume for given targetId. */
    public native int volumeWithTargetId(UUID targetId) throws io.zalvaro.anewerror.Exception;

    /** Sets the volume for all targets. */
    public native Task<Void> setVolume(int volume);

    /** Sets the volume for given targetId. */
    public native Task<Void> setVolumeWithTargetId(UUID targetId, int volume);

}
