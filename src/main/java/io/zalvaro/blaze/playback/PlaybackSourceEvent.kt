/*
 * Sealed root of the playback event types; every event must be given the PlaybackSource it
 * concerns.
 */
package io.zalvaro.blaze.playback

sealed class PlaybackSourceEvent(val source: PlaybackSource)
