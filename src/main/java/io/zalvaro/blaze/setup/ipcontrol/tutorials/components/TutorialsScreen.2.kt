package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Preview only. The background modifier comes before padding, so the 16dp margin is also painted
 * in the screen background colour.
 */
@Composable
private fun PreviewTutorialScreen() {
    DevialetElevatedCard(
        content = {
            TutorialsScreen()
        },
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground)
            .padding(16.dp)
            .fillMaxSize()
    )
}
