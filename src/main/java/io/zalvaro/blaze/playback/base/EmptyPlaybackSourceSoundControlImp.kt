package io.zalvaro.blaze.playback.base

// PlaybackSourceSoundControl that relies entirely on the interface defaults
internal class EmptyPlaybackSourceSoundControlImp : PlaybackSourceSoundControl
