/*
 * Draws the header that titles a group of settings, choosing the text from the section variant
 * through string resources. The header always fills the available width whatever modifier the
 * caller passes.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetHeader

@Composable
private fun Preview() = ColorSchemeColumnPreview {
    AccessorySettingsElement.Section.Network.Content()
}

/**
 * The `when` must cover every section. Two variants, `Advanced` and `Network`, resolve to the same
 * resource, so they show identical titles.
 */
@Composable
fun AccessorySettingsElement.Section.Content(
    modifier: Modifier = Modifier,
) {
    val name = when (this) {
        AccessorySettingsElement.Section.Advanced -> stringResource(R.string.manoloSettings_advancedSettingsSection)
        AccessorySettingsElement.Section.ProductInfo -> stringResource(R.string.manoloSettings_productInfoSection)
        AccessorySettingsElement.Section.Sources -> stringResource(R.string.manoloSettings_sourcesSection)

        // Reuses the advanced section title
        AccessorySettingsElement.Section.Network -> stringResource(R.string.manoloSettings_advancedSettingsSection)
    }

    // `fillMaxWidth` is appended after the caller's modifier, so earlier constraints such as
    // padding still apply.
    DevialetHeader(
        text = name,
        modifier = modifier.fillMaxWidth(),
    )
}
