/*
 * Renders one lazy list row for the unavailable system at a given index. It uses the same padding,
 * full width, 96 dp minimum height and placement animation as the other rows; clicking it passes
 * that system to onClickUnavailableSystem.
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

/** Lazy list item content showing one system that is currently unavailable. */
class UnavailableSystemItemContent(
    private val items: List<PlayerSelector.UnavailableSystem>,
    private val onClickUnavailableSystem: (PlayerSelector.UnavailableSystem) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        with(PlayerSelector) {
            // The click lambda is remembered on the callback and the system, so the row gets the
            // same instance across recompositions until either changes.
            UnavailableSystem(
                modifier = with(itemScope) {
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .heightIn(min = 96.dp)
                        .animateItem()
                },
                system = item,
                onClick = remember(onClickUnavailableSystem, item) {
                    { onClickUnavailableSystem(item) }
                },
            )
        }
    }
}
