/*
 * Top-level source event; listeners tell it apart by type only.
 */
package io.zalvaro.blaze.playback

class SourceRemoved(source: PlaybackSource) : PlaybackSourceEvent(source)
