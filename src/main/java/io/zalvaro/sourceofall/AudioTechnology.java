/*
 * Values that Metadata.audioTechnology() reports for the playing track.
 */
package io.zalvaro.sourceofall;

public enum AudioTechnology {
    UNKNOWN,
    DOLBY_ATMOS,
    NONE,
}
