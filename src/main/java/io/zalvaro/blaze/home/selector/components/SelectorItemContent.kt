/*
 * Renders one lazy list row for the group at a given index, calling AvailableGroup with the
 * playerSelector instance as its receiver. The row uses the same padding, full width, 96 dp
 * minimum height and placement animation as the other item contents. All three click callbacks
 * receive the item's groupId, and the action callback also receives the item itself.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.sources.metadata.GroupState
import java.util.UUID

/** Lazy list item content showing one available group of the selector. */
class SelectorItemContent(
    private val items: List<GroupState.Selector>,
    private val playerSelector: PlayerSelector,
    private val onClickPlayer: (UUID) -> Unit,
    private val onClickPlayerCover: (UUID) -> Unit,
    private val onClickPlayerAction: (UUID, GroupState.Selector) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        val id = item.groupId
        with(playerSelector) {
            // Each lambda is remembered on its callback and the values it captures, so it is
            // rebuilt only when one of them changes. Because the action lambda is also keyed on
            // item, it never forwards an outdated group state.
            AvailableGroup(
                modifier = with(itemScope) {
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .heightIn(min = 96.dp)
                        .animateItem()
                },
                state = item,
                onClick = remember(onClickPlayer, id) {
                    { onClickPlayer(id) }
                },
                onClickCover = remember(onClickPlayerCover, id) {
                    { onClickPlayerCover(id) }
                },
                onClickAction = remember(onClickPlayerAction, id, item) {
                    { onClickPlayerAction(id, item) }
                },
            )
        }
    }
}
