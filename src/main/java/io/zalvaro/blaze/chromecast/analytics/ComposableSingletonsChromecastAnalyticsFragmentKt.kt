/*
 * Preview of AnalyticsScreen in its Loading state inside MaterialTheme.
 */
package io.zalvaro.blaze.chromecast.analytics

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AnalyticsScreenLoadingPreview() {
    MaterialTheme {
        // Both callbacks are empty lambdas, so taps do nothing here.
        AnalyticsScreen(
            ChromecastAnalyticsUiState.Loading,
            { },
            { }
        )
    }
}
