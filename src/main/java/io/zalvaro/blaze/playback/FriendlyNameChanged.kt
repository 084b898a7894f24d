/*
 * PlaybackSourceBtEvent subtype carrying just the playback source, with no name value.
 */
package io.zalvaro.blaze.playback

class FriendlyNameChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
