/*
 * Source event for a removed PlaybackSource, carrying no further data.
 */
package io.zalvaro.blaze.playback.base

class SourceRemoved(source: PlaybackSource) : PlaybackSourceEvent(source)
