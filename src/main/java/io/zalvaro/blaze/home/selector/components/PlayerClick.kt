/*
 * A zero-argument click handler that calls onClickPlayer with the group id fixed at construction.
 */
package io.zalvaro.blaze.home.selector.components

import java.util.UUID

class PlayerClick(
    private val onClickPlayer: (UUID) -> Unit,
    private val groupId: UUID
) : (() -> Unit) {
    override fun invoke() =
        onClickPlayer(groupId)
}
