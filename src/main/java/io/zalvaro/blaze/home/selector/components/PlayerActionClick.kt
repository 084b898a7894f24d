/*
 * A zero-argument click handler that reports the stored group id together with the action it reads
 * from the selector state each time it is invoked.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.common.sources.metadata.GroupState

import java.util.UUID

class PlayerActionClick(
    private val onClickPlayerAction: (UUID, GroupState.Selector.Action) -> Unit,
    private val groupId: UUID,
    private val groupState: GroupState.Selector
) : (() -> Unit) {
    override fun invoke() =
        onClickPlayerAction(groupId, groupState.action)
}
