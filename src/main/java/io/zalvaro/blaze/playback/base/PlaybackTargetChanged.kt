/*
 * Settings event for a playback target change; it holds only the source.
 */
package io.zalvaro.blaze.playback.base

class PlaybackTargetChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
