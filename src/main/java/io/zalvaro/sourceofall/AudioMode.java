package io.zalvaro.sourceofall;

/**
 * Represents the available audio modes.
 */
public enum AudioMode {
    /**
     * Read and set through Configuration, and availableAudioModes() lists the supported ones.
     */
    UNKNOWN,
    NEUTRAL,
    MOVIE,
    MUSIC,
    VOICE,
    SPATIAL,
}
