/*
 * Shows a full-screen progress indicator as a RenameScreens extension that blocks back navigation
 * while visible, with a dark-themed preview.
 */
package io.zalvaro.blaze.home.settings.rename.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.compose.component.DevialetProgressScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun RenameScreens.ProgressScreen() {
	BackHandler {} // Consume back presses while the progress screen is shown
	// Filling the whole size lets the indicator cover the screen instead of shrinking to its
	// content.
	DevialetProgressScreen(Modifier.fillMaxSize())
}

@Preview
@Composable
private fun Preview() {
	// The preview wraps the screen in the dark scheme so themed colors resolve.
	DevialetTheme(DevialetColorScheme.dark) {
		RenameScreens.ProgressScreen()
	}
}
