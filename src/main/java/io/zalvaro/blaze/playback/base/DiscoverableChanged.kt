/*
 * PlaybackSourceBtEvent subclass that also carries a read-only discoverable flag.
 */
package io.zalvaro.blaze.playback.base

class DiscoverableChanged(source: PlaybackSource, val discoverable: Boolean) : PlaybackSourceBtEvent(source)
