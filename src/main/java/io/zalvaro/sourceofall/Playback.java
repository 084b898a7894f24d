package io.zalvaro.sourceofall;

import io.zalvaro.async.Task;

/**
 * The Playback entity exposes API for track controls.
 */
public class Playback extends Service {
    /**
     * One listener only, replaced by setListener.
     */
    private PlaybackListener mListener;

    protected Playback(long nativeHandle) {
        super(nativeHandle);
    }

    // JNI - Invoked from C++
    private void featuresChanged() {
        // Callbacks carry no value, so re-read features() after this fires.
        if (mListener != null) {
            mListener.onFeaturesChanged();
        }
    }

    // JNI - Invoked from C++
    private void isReadyToPlayChanged() {
        // Ready-to-play and state notify separately, so a listener needing both must handle each.
        if (mListener != null) {
            mListener.onIsReadyToPlayChanged();
        }
    }

    // JNI - Invoked from C++
    private void stateChanged() {
        if (mListener != null) {
            mListener.onStateChanged();
        }
    }

    // JNI - Invoked from C++
    private void progressionChanged() {
        if (mListener != null) {
            mListener.onProgressionChanged();
        }
    }

    // JNI - Invoked from C++
    private void randomChanged() {
        if (mListener != null) {
            mListener.onRandomChanged();
        }
    }

    // JNI - Invoked from C++
    private void repeatModeChanged() {
        if (mListener != null) {
            mListener.onRepeatModeChanged();
        }
    }

    /**
     * Defines the state of the playback.
     */
    public enum State {
        /**
         * Returned by state(). play, pause, stop and togglePause request changes, which are
         * reported through onStateChanged.
         */
        STOPPED,
        PAUSED,
        PLAYING
    }

    /**
     * Indicates the repeat mode.
     */
    public enum RepeatMode {
        /**
         * Read by repeatMode(). Changed by setRepeatMode or toggleRepeat.
         */
        NO_REPEAT,
        REPEAT_ONE,
        REPEAT_ALL,
    }

    /**
     * The PlaybackListener interface allows to get notified for change events
     * on the Playback interface.
     */
    public interface PlaybackListener {
        /**
         * Called when the playback features change.
         */
        void onFeaturesChanged();

        /**
         * Called when the ready to play state changes.
         */
        void onIsReadyToPlayChanged();

        /**
         * Called when the playback's state changes.
         */
        void onStateChanged();

        /**
         * Called when the progression is set.
         */
        void onProgressionChanged();

        /**
         * Called when random state changes.
         */
        void onRandomChanged();

        /**
         * Called when repeat mode changes.
         */
        void onRepeatModeChanged();
    }

    /** Whether the service is ready to play. */
    public native boolean isReadyToPlay();

    /** Generates a set of the supported features. */
    public native PlaybackFeatures features();

    /** Sets the listener.
     *
     * @param listener The {@link PlaybackListener} to set.
     */
    public void setListener(PlaybackListener listener) {
        // Replaces any previous listener. Null silences all notices.
        mListener = listener;
    }

    /** The duration of the media chunk. */
    public native long duration();

    /** The position inside the media chunk. */
    public native long position();

    /** The buffering inside the media chunk. */
    public native long buffering();

    /**
     * The preloading state.
     */
    public native int preloading();

    /** The {@link State} of the playback. */
    public native State state();

    /** Plays the playback. */
    public native Task<Void> play();

    /** Pauses the playback. */
    public native Task<Void> pause();

    /** Stops the playback. */
    public native Task<Void> stop();

    /** Toggles the playback's pause state. */
    public native Task<Void> togglePause();

    /** Seeks the playback position.
     *
     * @param position The position to seek.
     */
    public native Task<Void> seek(long position);

    /** Indicates whether the playback is in random mode. */
    public native boolean random();

    /** Sets whether the playback is in random mode.
     *
     * @param random Indicates whether the playback is in random mode.
     */
    public native Task<Void> setRandom(boolean random);

    /** Toggles the playback random mode. */
    public native Task<Void> toggleRandom();

    /** Indicates if the playback repeats tracks. */
    public native RepeatMode repeatMode();

    /** Sets whether the playback repeats tracks.
     *
     * @param repeatMode Indicates if the playback repeats tracks.
     */
    public native Task<Void> setRepeatMode(RepeatMode repeatMode);

    /** Toggles the playback repeat mode. */
    public native Task<Void> toggleRepeat();

    /** Starts playback of next media chunk. */
    public native Task<Void> next();

    /** Starts playback of previous media chunk. */
    public native Task<Void> previous();
}
