/*
 * Control event for a random change, carrying only its source.
 */
package io.zalvaro.blaze.playback.base

class RandomChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
