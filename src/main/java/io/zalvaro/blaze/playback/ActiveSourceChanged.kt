/*
 * Event of the PlaybackSourceEvent kind that carries only the affected playback source.
 */
package io.zalvaro.blaze.playback

class ActiveSourceChanged(source: PlaybackSource) : PlaybackSourceEvent(source)
