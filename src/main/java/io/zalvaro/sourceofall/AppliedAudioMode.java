/*
 * Pairs an AudioMode with the AudioModeOrigin it came from, as Configuration.appliedAudioMode()
 * returns it; both fields are fixed at construction.
 */
package io.zalvaro.sourceofall;

public class AppliedAudioMode {
    private final AudioMode mAudioMode;
    private final AudioModeOrigin mOrigin;

    public AppliedAudioMode(AudioMode audioMode, AudioModeOrigin origin) {
        mAudioMode = audioMode;
        mOrigin = origin;
    }

    public AudioMode getAudioMode() {
        return mAudioMode;
    }

    public AudioModeOrigin getOrigin() {
        return mOrigin;
    }
}
