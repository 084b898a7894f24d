/*
 * Source event for an added PlaybackSource, with no other data.
 */
package io.zalvaro.blaze.playback.base

class SourceAdded(source: PlaybackSource) : PlaybackSourceEvent(source)
