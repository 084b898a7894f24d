package io.zalvaro.compose.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

// Common parameter provider for showing all buttons' enabled & disabled states
internal class PreviewButtonsParameters : PreviewParameterProvider<Boolean> {
    /**
     * Enabled preview first, then disabled.
     */
    override val values = sequenceOf(true, false)
}
