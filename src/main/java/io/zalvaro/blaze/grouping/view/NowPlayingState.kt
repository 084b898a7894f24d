/*
 * Holds an immutable snapshot of what the now-playing header shows. Null fields blank or hide
 * their views, and the title and subtitle are compared between snapshots.
 */
package io.zalvaro.blaze.grouping.view

import io.zalvaro.blaze.playback.base.ImageResource
import io.zalvaro.blaze.view.NodeIcon

data class NowPlayingState(
    val systemNames: List<String>,
    val title: String,
    val subtitle: String,
    val source: String,
    val warning: String?,
    val cover: ImageResource?,
    val sourceIcon: ImageResource?,
    val nodeIcon: NodeIcon,
    val productCount: Int?,
    val showWarningBadge: Boolean,
)
