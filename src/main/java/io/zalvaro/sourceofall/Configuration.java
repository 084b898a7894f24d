package io.zalvaro.sourceofall;

import io.zalvaro.async.Task;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Configuration service of a source. It covers default volume, name, latency bounds, audio mode
 * and playback target. Each has a native getter and a change callback.
 */
public class Configuration extends Service {
    /**
     * One listener only, not a set. setListener replaces the previous listener, and null silences
     * all notices.
     */
    private ConfigurationListener mListener;

    protected Configuration(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Qualifies the UUID given to setPlaybackTarget. supportedTargetTypes() lists what this source
     * accepts.
     */
    public enum TargetType {
        GROUP,
        SYSTEM,
    }

    /**
     * Passing null is allowed. The callbacks then drop every event.
     */
    public void setListener(ConfigurationListener listener) {
        mListener = listener;
    }

    // JNI - Invoked from C++
    private void playbackTargetChanged() {
        // Events that arrive while no listener is set are dropped, not queued. Read the getters
        // after setting a listener to catch up.
        if (mListener != null) {
            mListener.onPlaybackTargetChanged();
        }
    }

    // JNI - Invoked from C++
    private void defaultVolumeChanged() {
        if (mListener != null) {
            mListener.onDefaultVolumeChanged();
        }
    }

    // JNI - Invoked from C++
    private void prettyNameChanged() {
        if (mListener != null) {
            mListener.onPrettyNameChanged();
        }
    }

    // JNI - Invoked from C++
    private void latencyChanged() {
        // Latency, default latency and the minimum and maximum bounds notify separately. A bound
        // change does not also fire onLatencyChanged.
        if (mListener != null) {
            mListener.onLatencyChanged();
        }
    }

    // JNI - Invoked from C++
    private void defaultLatencyChanged() {
        if (mListener != null) {
            mListener.onDefaultLatencyChanged();
        }
    }

    // JNI - Invoked from C++
    private void minimumLatencyChanged() {
        if (mListener != null) {
            mListener.onMinimumLatencyChanged();
        }
    }

    // JNI - Invoked from C++
    private void maximumLatencyChanged() {
        if (mListener != null) {
            mListener.onMaximumLatencyChanged();
        }
    }

    // JNI - Invoked from C++
    private void audioModeChanged() {
        // The requested mode and the applied mode notify separately. After setAudioMode, watch
        // onAppliedAudioModeChanged for what is actually in effect.
        if (mListener != null) {
            mListener.onAudioModeChanged();
        }
    }

    // JNI - Invoked from C++
    private void appliedAudioModeChanged() {
        if (mListener != null) {
            mListener.onAppliedAudioModeChanged();
        }
    }

    public interface ConfigurationListener {
        /** Called when "playbackTarget" changed
         *  @see Configuration#playbackTargetSystemId()
         *  @see Configuration#playbackTargetType()
         */
        void onPlaybackTargetChanged();

        /** Called when "defaultVolume" changed
         *  @see Configuration#defaultVolume()
         */
        void onDefaultVolumeChanged();

        /** Called when "prettyName" changed
         *  @see Configuration#prettyName()
         */
        void onPrettyNameChanged();

        /** Called when "latency" changed
         *  @see Configuration#latency()
         */
        void onLatencyChanged();

        /** Called when "defaultLatency" changed
         *  @see Configuration#defaultLatency()
         */
        void onDefaultLatencyChanged();

        /** Called when "minimumLatency" changed
         *  @see Configuration#minimumLatency()
         */
        void onMinimumLatencyChanged();

        /** Called when "maximumLatency" changed
         *  @see Configuration#maximumLatency()
         */
        void onMaximumLatencyChanged();

        /** Called when "audioMode" changed
         *  @see Configuration#audioMode()
         */
        void onAudioModeChanged();

        /** Called when "appliedAudioMode" changed
         *  @see Configuration#appliedAudioMode()
         */
        void onAppliedAudioModeChanged();
    }

    /** The default volume of the source. */
    public native int defaultVolume();

    /** The default latency of the source. */
    public native long defaultLatency();

    /** The minimum latency of the source. */
    public native long minimumLatency();

    /** The maximum latency of the source. */
    public native long maximumLatency();

    /** Sets the default volume of the source.
     *
     * @param defaultVolume The default volume of the source.
     */
    public native Task<Void> setDefaultVolume(int defaultVolume);

    /** The pretty name of the source. */
    public native String prettyName();

    /** Whether the source permits the pretty name to be changed. */
    public native boolean canChangePrettyName();

    /** Sets the pretty name of the source.
     *
     * @param prettyName The pretty name of the source.
     */
    public native Task<Void> setPrettyName(String prettyName);

    /** The latency of the source. */
    public native long latency();

    /** Whether the source permits the latency to be changed. */
    public native boolean canChangeLatency();

    /** Sets the latency of the source.
     *
     * @param latency The latency of the source.
     */
    public native Task<Void> setLatency(long latency);

    /** The {@link AudioMode} of the source. */
    public native AudioMode audioMode();

    /** The supported {@link AudioMode AudioMode(s)} of the source. */
    public native Set<AudioMode> availableAudioModes();

    /** Sets the {@link AudioMode} of the source.
     *
     * @param audioMode The {@link AudioMode} of the source.
     */
    public native Task<Void> setAudioMode(AudioMode audioMode);

    /** The {@link AppliedAudioMode} of the source. */
    public native AppliedAudioMode appliedAudioMode();

    /** The supported {@link TargetType TargetType(s)} of the source. */
    public native List<TargetType> supportedTargetTypes();

    /** The playback target system id of the source. */
    public native UUID playbackTargetSystemId();

    /** The {@link TargetType} of the playback target. */
    public native TargetType playbackTargetType();

    /** The remote target type of the source. */
    public native TargetType remoteTargetType();

    /** Sets the playback target system id of the source.
     *
     * @param targetType The {@link TargetType} of the target to play on.
     * @param systemId The id of the system to play on.
     */
    public native Task<Void> setPlaybackTarget(TargetType targetType, UUID systemId);

    /** Sets the remote target type of the source.
     *
     * @param remoteTargetType The remote target type of the source.
     */
    public native Task<Void> setRemoteTargetType(TargetType remoteTargetType);
}
