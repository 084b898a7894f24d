/*
 * Shows the header for a renderer settings section by mapping each RendererSettingsElement.Section
 * case to a string resource and passing the resolved text to DevialetHeader. The private preview
 * renders the Advanced case.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.materialgirl.component.ComponentVariations
import io.zalvaro.materialgirl.component.DevialetHeader

@ComponentVariations
@Composable
private fun Preview(){
    RendererSettingsElement.Section.Advanced.Content()
}
@Composable
fun RendererSettingsElement.Section.Content(modifier : Modifier = Modifier){
    DevialetHeader(
        text = stringResource(
            when (this) {
                RendererSettingsElement.Section.Advanced -> R.string.systemSettings_advancedSection
                RendererSettingsElement.Section.ProductInfo -> R.string.systemSettings_productInfo_section
            }
        ),
        modifier = modifier
    )
}
