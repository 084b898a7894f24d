/*
 * Passes the source straight to PlaybackSourceMetadataEvent, adding no state or behaviour of its
 * own.
 */
package io.zalvaro.blaze.playback.base

class HomePageChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
