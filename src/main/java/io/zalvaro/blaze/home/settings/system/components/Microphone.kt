/*
 * Shows the microphone mute state as a list item with a fixed title. The description is chosen
 * from the receiver's `isTwix` and `isEnabled` flags. The trailing icon is chosen from `isEnabled`
 * alone.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem

@Preview
@Composable
private fun Preview() = ColorSchemeColumnPreview {
    SystemSettingsElement.MicrophoneStatus(isEnabled = true, isTwix = false).Content()
}

@Composable
fun SystemSettingsElement.MicrophoneStatus.Content(
    modifier: Modifier = Modifier,
) {
    // `isTwix` is tested first, so when it is true the general description wins whatever
    // `isEnabled` is. With `isEnabled` = true and `isTwix` = false, as in the preview, the
    // "activated" text is shown.
    val itemDescription = when {
        isTwix -> stringResource(R.string.systemSettings_muteMicsDescription)
        isEnabled -> stringResource(R.string.systemSettings_muteMicsDescription_activated)
        else -> stringResource(R.string.systemSettings_muteMicsDescription_desactivated)
    }
    // The icon ignores `isTwix`, so a Twix element still shows mic on or off by `isEnabled`.
    val endIcon = when {
        isEnabled -> painterResource(io.zalvaro.materialgirl.R.drawable.ico_mic_on)
        else -> painterResource(io.zalvaro.materialgirl.R.drawable.ico_mic_off)
    }
    DevialetListItem(
        modifier = modifier,
        title = stringResource(R.string.systemSettings_muteMicsItem),
        description = itemDescription,
    ) {
        // The trailing lambda fills the list item's end slot.
        DevialetListItem.EndIcon(endIcon)
    }
}
