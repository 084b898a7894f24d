/*
 * Control event for a progression change; it holds only the source.
 */
package io.zalvaro.blaze.playback.base

class ProgressionChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
