/*
 * Implements PlaybackSourceManager with no overrides, relying only on interface defaults.
 */
package io.zalvaro.blaze.playback.base

class EmptyPlaybackSourceManagerImp : PlaybackSourceManager
