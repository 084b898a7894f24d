/*
 * Control event carrying only the playback source, with no readiness value attached.
 */
package io.zalvaro.blaze.playback

class IsReadyToPlayChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
