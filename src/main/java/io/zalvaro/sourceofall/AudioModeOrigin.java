/*
 * Origin tags that AppliedAudioMode carries alongside its AudioMode.
 */
package io.zalvaro.sourceofall;

public enum AudioModeOrigin {
    UNKNOWN,
    CONFIGURATION,
    SOURCE,
}
