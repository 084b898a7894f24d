/*
 * Top-level source event whose only data is the source itself.
 */
package io.zalvaro.blaze.playback

class SourceAdded(source: PlaybackSource) : PlaybackSourceEvent(source)
