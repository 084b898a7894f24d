/*
 * Source event carrying the source and whether topology is now available.
 */
package io.zalvaro.blaze.playback.base

class TopologyAvailabilityChanged(source: PlaybackSource, val available: Boolean) : PlaybackSourceEvent(source)
