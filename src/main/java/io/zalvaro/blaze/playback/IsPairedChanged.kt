/*
 * PlaybackSourceBtEvent subtype carrying just the source; listeners must query the state
 * themselves.
 */
package io.zalvaro.blaze.playback

class IsPairedChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
