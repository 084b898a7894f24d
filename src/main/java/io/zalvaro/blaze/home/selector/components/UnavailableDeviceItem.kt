/*
 * Draws one lazy-list row for an unavailable device, padded, full width, at least 96dp tall and
 * animated. Its click handler is remembered, keyed on the callback and the device, so
 * recomposition keeps the same object until either of them changes.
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

@Composable
fun LazyItemScope.UnavailableDeviceItem(
    index: Int,
    items: List<Any>,
    onClickUnavailableDevice: (PlayerSelector.UnavailableDevice) -> Unit
) {
    // The cast throws if the item at index is not an UnavailableDevice, so only such items may
    // reach here.
    val device = items[index] as PlayerSelector.UnavailableDevice

    PlayerSelector.UnavailableDevice(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().heightIn(min = 96.dp).animateItem(),
        device = device,
        onClick = remember(onClickUnavailableDevice, device) {
            UnavailableDeviceClick(onClickUnavailableDevice, device)
        }
    )
}
