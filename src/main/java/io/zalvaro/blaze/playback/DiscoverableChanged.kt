/*
 * PlaybackSourceBtEvent subtype that also carries the new discoverable flag alongside the source.
 */
package io.zalvaro.blaze.playback

class DiscoverableChanged(source: PlaybackSource, val discoverable: Boolean) : PlaybackSourceBtEvent(source)
