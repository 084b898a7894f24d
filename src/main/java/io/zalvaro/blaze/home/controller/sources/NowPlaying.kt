/*
 * Immutable data record of a title, subtitle, cover image, source icon and switch icon.
 */
package io.zalvaro.blaze.home.controller.sources

import io.zalvaro.blaze.playback.ImageResource

data class NowPlaying(val title: String, val subtitle: String, val cover: ImageResource, val sourceIcon: ImageResource, val switchIcon: ImageResource)
