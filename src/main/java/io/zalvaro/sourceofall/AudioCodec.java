package io.zalvaro.sourceofall;

/**
 * Represents the available audio codecs.
 */
public enum AudioCodec {
    /**
     * Returned by Metadata.audioCodec(). UNKNOWN and NONE are separate constants.
     */
    UNKNOWN,
    NONE,
    DOLBY_DIGITAL,
    DOLBY_DIGITAL_PLUS,
    DOLBY_TRUE_HD,
}
