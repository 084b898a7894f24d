/*
 * Previews the navigation bar twice, once with a group name title and once with the multiroom
 * title. Each bar is framed by a dashed border and has no-op callbacks.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

@PreviewDevialetLightDark
@Composable
fun ColumnScope.NavigationBarPreview() {

    // The dashed border outlines the bar's bounds so its size and padding show in the preview.
    PlayerControllerScreen.NavigationBar(
        modifier = Modifier.dashedBorder(
            color = DevialetTheme.colorScheme.borderNeutral100,
            width = 2.dp
        ),
        title = PlayerControllerScreen.Title.GroupName("Hello world"),
        onTabSelected = {},
        onPlayingClick = {}
    )
    // Same setup as above; only the title variant differs.
    PlayerControllerScreen.NavigationBar(
        modifier = Modifier.dashedBorder(
            color = DevialetTheme.colorScheme.borderNeutral100,
            width = 2.dp
        ),
        title = PlayerControllerScreen.Title.Multiroom,
        onTabSelected = {},
        onPlayingClick = {}
    )
}
