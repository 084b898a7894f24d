package io.zalvaro.blaze.playback.base

// PlaybackSourceSettings that relies entirely on the interface defaults
internal class EmptyPlaybackSourceSettingsImp : PlaybackSourceSettings
