/*
 * Control event with no payload beyond its playback source.
 */
package io.zalvaro.blaze.playback

class ProgressionChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
