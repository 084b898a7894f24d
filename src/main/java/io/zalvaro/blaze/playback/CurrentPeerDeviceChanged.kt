/*
 * PlaybackSourceBtEvent subtype carrying just the playback source, with no extra value.
 */
package io.zalvaro.blaze.playback

class CurrentPeerDeviceChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
