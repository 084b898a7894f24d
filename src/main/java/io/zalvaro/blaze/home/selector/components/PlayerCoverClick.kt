/*
 * A zero-argument click handler that passes the group id fixed at construction to
 * onClickPlayerCover.
 */
package io.zalvaro.blaze.home.selector.components

import java.util.UUID

class PlayerCoverClick(
    private val onClickPlayerCover: (UUID) -> Unit,
    private val groupId: UUID
) : (() -> Unit) {
    override fun invoke() =
        onClickPlayerCover(groupId)
}
