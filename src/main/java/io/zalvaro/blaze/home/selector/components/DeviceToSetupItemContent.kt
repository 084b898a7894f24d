/*
 * Renders one lazy list row for the device at a given index of items. The row is padded 16 dp
 * horizontally, fills the width, is at least 96 dp tall and animates placement changes; clicking
 * it passes that device to onClickSetupDevice.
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

/** Lazy list item content showing one device waiting to be set up. */
class DeviceToSetupItemContent(
    private val items: List<PlayerSelector.DeviceToSetup>,
    private val onClickSetupDevice: (PlayerSelector.DeviceToSetup) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        with(PlayerSelector) {
            // animateItem is a LazyItemScope member, so the modifier is built inside
            // with(itemScope). The click lambda is remembered on the callback and the item, so the
            // same instance is reused until either changes.
            DeviceToSetup(
                modifier = with(itemScope) {
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .heightIn(min = 96.dp)
                        .animateItem()
                },
                deviceToSetup = item,
                onClick = remember(onClickSetupDevice, item) {
                    { onClickSetupDevice(item) }
                },
            )
        }
    }
}
