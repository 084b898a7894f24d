package io.zalvaro.blaze.playback.base

// PlaybackSourceMetadata that relies entirely on the interface defaults
internal class EmptyPlaybackSourceMetadataImp : PlaybackSourceMetadata
