/*
 * Control event for a repeat mode change, holding only the source.
 */
package io.zalvaro.blaze.playback.base

class RepeatModeChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
