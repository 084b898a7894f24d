/*
 * Holds the PlaybackFeature values that Playback.features() returns, as a list that addFeature
 * builds up.
 */
package io.zalvaro.sourceofall;

import java.util.ArrayList;
import java.util.List;

public class PlaybackFeatures {
    public enum PlaybackFeature {
        NONE,
        HAS_NEXT,
        HAS_PAUSE,
        HAS_PLAY,
        HAS_PREVIOUS,
        HAS_PROGRESSION,
        HAS_RANDOM,
        HAS_REPEAT_ALL,
        HAS_REPEAT_ONE,
        HAS_SEEK,
        HAS_STOP,
        HAS_TOGGLE_PAUSE,
        HAS_TOGGLE_REPEAT,
        HAS_TOGGLE_RANDOM,
    }

    private List<PlaybackFeature> mFeatures;

    public PlaybackFeatures() {
        mFeatures = new ArrayList<>();
    }

    /**
     * Appends without checking for duplicates, so a feature can appear twice.
     */
    public void addFeature(PlaybackFeature feature) {
        mFeatures.add(feature);
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this object.
     */
    public List<PlaybackFeature> getFeatures() {
        return mFeatures;
    }
}
