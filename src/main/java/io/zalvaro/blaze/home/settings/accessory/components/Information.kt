/*
 * Renders one row of the accessory settings screen from an AccessorySettingsElement.Information
 * value. Content derives a title resource, a subtitle and an optional click event from the
 * variant, then hands them to DevialetListItem. The preview draws the name case and both room-name
 * cases.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSemanticNeutralIcon

@Preview
@Composable
private fun Preview() {
    ColorSchemeColumnPreview(spacing = 10.dp) {
        Content(
            information = AccessorySettingsElement.Information.ManoloName(name = "Name hai"),
        ) { }

        // A null room name exercises the no-speaker title and a null description.
        Content(
            information = AccessorySettingsElement.Information.ManoloRoomName(null),
        ) { }

        Content(
            information = AccessorySettingsElement.Information.ManoloRoomName("Room name hai"),
        ) { }
    }
}

@Composable
fun Content(
    information: AccessorySettingsElement.Information,
    modifier: Modifier = Modifier,
    onEvent: (AccessorySettingsScreen.Event) -> Unit,
) {
    // For a room-name item, the title depends on whether a room is present, e.g. "Room name hai"
    // gives the connected-speaker string and null gives the no-speaker string.
    val title = when (information) {
        is AccessorySettingsElement.Information.ManoloName -> R.string.manoloSettings_nameItem
        is AccessorySettingsElement.Information.ManoloRoomName ->
            if (information.roomName != null) {
                R.string.manoloSettings_connectedSpeaker
            } else {
                R.string.manoloSettings_NoSpeakerconnected
            }
    }

    // The subtitle is nullable because a room-name item without a room passes null straight
    // through as the description.
    val subtitle = when (information) {
        is AccessorySettingsElement.Information.ManoloName -> information.name
        is AccessorySettingsElement.Information.ManoloRoomName -> information.roomName
    }

    // Only a connected speaker makes the item clickable
    val event = if (
        information is AccessorySettingsElement.Information.ManoloRoomName &&
        information.roomName != null
    ) {
        AccessorySettingsScreen.Event.ConnectedSpeakerInfoClicked
    } else {
        null
    }

    // The info icon is drawn for every room-name item, including the no-speaker case, although
    // only the connected case is clickable.
    DevialetListItem(
        modifier = modifier.clickable(enabled = event != null) {
            // The event is captured when this composition runs, so a tap reports
            // ConnectedSpeakerInfoClicked to the caller through onEvent.
            event?.let { onEvent(it) }
        },
        title = stringResource(id = title),
        description = subtitle,
        endContent = {
            when (information) {
                is AccessorySettingsElement.Information.ManoloName -> Unit
                is AccessorySettingsElement.Information.ManoloRoomName ->
                    DevialetSemanticNeutralIcon(
                        painter = painterResource(
                            id = io.zalvaro.materialgirl.R.drawable.ico_info
                        )
                    )
            }
        }
    )
}
