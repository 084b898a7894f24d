/*
 * Plain source event carrying the source and a boolean availability flag.
 */
package io.zalvaro.blaze.playback

class TopologyAvailabilityChanged(source: PlaybackSource, val available: Boolean) : PlaybackSourceEvent(source)
