/*
 * Preview that renders the terms screen in its idle state with no-op callbacks.
 */
package io.zalvaro.blaze.chromecast.tos

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ChromecastTOSPreview() {
    TermsOfConditionsScreen(ChromecastTOSUiState.Idle, {}, {}, {})
}
