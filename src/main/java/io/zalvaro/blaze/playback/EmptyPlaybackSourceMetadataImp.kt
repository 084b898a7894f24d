/*
 * Non-abstract implementation that overrides nothing, so every PlaybackSourceMetadata member must
 * have a default.
 */
package io.zalvaro.blaze.playback

class EmptyPlaybackSourceMetadataImp : PlaybackSourceMetadata {

}
