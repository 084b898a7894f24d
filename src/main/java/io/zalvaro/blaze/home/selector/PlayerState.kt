/*
 * Immutable display state for one player node, keyed by its UUID, bundling now-playing metadata,
 * icons, an optional warning and one follow-up action. Nullable fields stand for data that may be
 * absent.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.playback.base.ImageResource
import io.zalvaro.blaze.view.NodeIcon
import java.util.UUID

data class PlayerState(
    val playerNodeId: UUID,
    val isActivePlayer: Boolean,
    val systems: List<String>,
    val source: String?,
    val sourceIcon: ImageResource?,
    val title: String?,
    val subtitle: String?,
    val cover: ImageResource?,
    val nodeIcon: NodeIcon,
    val productCount: Int?,
    val warning: Warning?,
    val optionalAction: OptionalAction
) {
    /**
     * Names match the ProductMissing and GroupLeaderMissing banner types; a null warning field
     * means neither applies.
     */
    enum class Warning {
        ProductMissing, GroupLeaderMissing
    }

    /**
     * Because optionalAction is non-null, None stands for no action instead of null.
     */
    enum class OptionalAction {
        None, ShowPlayer, GroupManager, GroupManagerDisabled
    }
}
