/*
 * Sealed root of all source events; every event carries the PlaybackSource it refers to.
 */
package io.zalvaro.blaze.playback.base

sealed class PlaybackSourceEvent(val source: PlaybackSource)
