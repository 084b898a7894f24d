package io.zalvaro.sourceofall;

/**
 * Represents the available audio qualities.
 */
public enum AudioQuality {
    /**
     * Returned by Metadata.audioQuality(), ordered from UNKNOWN through HIRES.
     */
    UNKNOWN,
    LOW,
    CD,
    HIRES,
}
