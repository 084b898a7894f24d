/*
 * Holds one node's display state as an immutable value: identity, name, icon, warning badge,
 * membership, now-playing text, volume, leader flag and the enabled and loading flags.
 */
package io.zalvaro.blaze.grouping.view

import io.zalvaro.blaze.view.NodeIcon
import java.util.UUID

data class GroupingSystemState(
        val nodeId: UUID,
        val nodeName: String,
        val nodeIcon: NodeIcon,
        val showWarningBadge: Boolean,

        val isMember: Boolean,

        val nowPlaying: String,
        val volume: Int,
        val isLeader: Boolean,
        val isVolumeEnabled: Boolean,

        val isEnabled: Boolean,
        val isLoading: Boolean
)
