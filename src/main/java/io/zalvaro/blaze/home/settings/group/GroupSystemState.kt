/*
 * Row data for one system in a group: its id, display name, illustration, and whether its warning
 * badge shows.
 */
package io.zalvaro.blaze.home.settings.group

import io.zalvaro.blaze.common.view.image.NodeIllustration
import java.util.UUID

data class GroupSystemState(
    val systemId: UUID,
    val systemName: String,
    val nodeIcon: NodeIllustration,
    val showWarning: Boolean
)
