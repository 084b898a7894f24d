/*
 * PlaybackSourceBtEvent subtype carrying just the source; listeners must query the state
 * themselves.
 */
package io.zalvaro.blaze.playback

class IsConnectedChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
