/*
 * Holds the immutable data describing one system on the group settings screen: its id, name,
 * warning flag and illustration.
 */
package io.zalvaro.blaze.home.settings.group.components

import io.zalvaro.blaze.common.view.image.NodeIllustration
import java.util.UUID

object GroupSystemScreen {
    data class GroupSystemState(
        val systemId: UUID,
        val systemName: String,
        val showWarning: Boolean,
        val nodeIllustration: NodeIllustration
    )
}
