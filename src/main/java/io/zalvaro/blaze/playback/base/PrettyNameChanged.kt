/*
 * Settings event for a pretty name change; it holds only the source.
 */
package io.zalvaro.blaze.playback.base

class PrettyNameChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
