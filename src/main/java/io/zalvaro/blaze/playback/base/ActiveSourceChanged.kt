/*
 * Stateless event subclass that forwards its PlaybackSource to PlaybackSourceEvent.
 */
package io.zalvaro.blaze.playback.base

class ActiveSourceChanged(source: PlaybackSource) : PlaybackSourceEvent(source)
