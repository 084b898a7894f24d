/*
 * Values that Metadata.mediaType() reports for the playing track.
 */
package io.zalvaro.sourceofall;

public enum MediaType {
    UNKNOWN,
    TRACK,
    PODCAST,
    STATION,
    LIVE,
}
