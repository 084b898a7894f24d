/*
 * Draws the full-width header that titles each system settings section. A `Section` value is
 * mapped to a string resource, which is resolved and passed to `DevialetHeader`.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.component.DevialetHeader

@Preview
@Composable
private fun Preview() = SystemSettingsElement.Section.Advanced.Content()

@Composable
fun SystemSettingsElement.Section.Content(
    modifier: Modifier = Modifier,
) {
    // The branches cover eight `Section` values with no `else`, so adding a section means adding
    // its title here. The resource names do not always match the section name: `Channels` uses the
    // swap title, and `NetworkSettings` uses the network status one.
    val sectionTitle = when (this) {
        SystemSettingsElement.Section.Channels -> R.string.systemSettings_swapSection
        SystemSettingsElement.Section.Speakers -> R.string.systemSettings_speakersSection
        SystemSettingsElement.Section.Amplifiers -> R.string.systemSettings_amplifiersSection
        SystemSettingsElement.Section.InputSettings -> R.string.systemSettings_inputSettingsSection
        SystemSettingsElement.Section.Audio -> R.string.systemSettings_audioSettingsSection
        SystemSettingsElement.Section.Advanced -> R.string.systemSettings_advancedSection
        SystemSettingsElement.Section.NetworkSettings -> R.string.systemSettings_networkStatus
        SystemSettingsElement.Section.ProductInfo -> R.string.systemSettings_productInfo_section
    }
    // `fillMaxWidth` is chained after the caller's modifier, so the header always stretches across
    // the available width.
    DevialetHeader(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(sectionTitle),
    )
}
