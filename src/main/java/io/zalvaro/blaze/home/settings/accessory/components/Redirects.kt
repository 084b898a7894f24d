/*
 * Renders one settings row for a redirect element, which is a row that opens another screen when
 * tapped. Two parallel `when` expressions map the receiver to a localized title and to the screen
 * event that a tap reports through `onClick`. Both must list every variant, so adding a redirect
 * means extending both mappings. The title and a remembered click handler go to a list-item
 * component, and the whole row is the tap target.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetRedirectListItem

/**
 * Shows the network-status row with a no-op click callback.
 */
@Composable
private fun Preview() = ColorSchemeColumnPreview {
    AccessorySettingsElement.Redirect.NetworkStatus.Content {}
}

@Composable
fun AccessorySettingsElement.Redirect.Content(
    modifier: Modifier = Modifier,
    onClick: (AccessorySettingsScreen.Event) -> Unit,
) {
    // Only the displayed text is resolved here. Navigation is decided separately by the event
    // mapping below.
    val name = when (this) {
        AccessorySettingsElement.Redirect.NetworkInterfaces -> stringResource(
            R.string.systemSettings_networkInterfaces_header
        )
        AccessorySettingsElement.Redirect.ProductInfo -> stringResource(
            R.string.systemSettings_productInfoItem
        )
        AccessorySettingsElement.Redirect.SourceLatency -> stringResource(
            R.string.systemSettings_lowLatency_header2
        )
        AccessorySettingsElement.Redirect.NetworkStatus -> stringResource(
            R.string.systemSettings_networkStatus
        )
    }

    // Each variant maps to exactly one event, for example `ProductInfo` to `ProductInfoClicked`.
    val event = when (this) {
        AccessorySettingsElement.Redirect.NetworkInterfaces -> AccessorySettingsScreen.Event.NetworkInterfaceClicked
        AccessorySettingsElement.Redirect.ProductInfo -> AccessorySettingsScreen.Event.ProductInfoClicked
        AccessorySettingsElement.Redirect.SourceLatency -> AccessorySettingsScreen.Event.LatencyClicked
        AccessorySettingsElement.Redirect.NetworkStatus -> AccessorySettingsScreen.Event.NetworkStatusClicked
    }

    // Keying on both `event` and `onClick` keeps the same lambda instance across recompositions.
    // It is rebuilt when either key changes, so a newer callback passed by the parent is not
    // missed.
    val handleItemClick = remember(event, onClick) {
        { onClick(event) }
    }

    // The caller's modifier is extended with `clickable`, so any padding or size it carries
    // applies to the tappable area too.
    DevialetRedirectListItem(
        title = name,
        modifier = modifier.clickable(onClick = handleItemClick),
    )
}
