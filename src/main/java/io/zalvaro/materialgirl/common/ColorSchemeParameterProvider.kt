/*
 * Supplies every color scheme in colorSchemesToPreview to Compose previews, so a parameterized
 * preview renders once per scheme.
 */
package io.zalvaro.materialgirl.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalvaro.materialgirl.theme.DevialetColorScheme

class ColorSchemeParameterProvider : PreviewParameterProvider<DevialetColorScheme> {
    override val values: Sequence<DevialetColorScheme>
        get() = colorSchemesToPreview.asSequence()
}
