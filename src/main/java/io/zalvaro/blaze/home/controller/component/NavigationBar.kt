/*
 * Builds the top bar of the player controller screen. It turns a screen title into text and passes
 * it to the shared navigation bar component with a back action and a settings icon button. A
 * private preview stacks three title variants with 12 dp between them.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetNavigationBar

@Composable
private fun PreviewPlayerControllerScreenNavigationBar() =
    ColorSchemeColumnPreview(spacing = 12.dp) {
        PlayerControllerScreen.NavigationBar(
            title = PlayerControllerScreen.Title.GroupName("MY_GROUP"),
            onClickBack = {},
            onClickSettings = {},
        )
        // Checks how a long uppercase group name fits in the bar.
        PlayerControllerScreen.NavigationBar(
            title = PlayerControllerScreen.Title.GroupName("LONG_SPEAKER_GROUP_123456789101".uppercase()),
            onClickBack = {},
            onClickSettings = {},
        )
        PlayerControllerScreen.NavigationBar(
            title = PlayerControllerScreen.Title.Multiroom,
            onClickBack = {},
            onClickSettings = {},
        )
    }

@Composable
fun PlayerControllerScreen.NavigationBar(
    modifier: Modifier = Modifier,
    title: PlayerControllerScreen.Title,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
) {
    // This `when` is an expression with no else branch, so any new Title subtype will not compile
    // until it gets a branch here. A group name is shown exactly as given, while Multiroom shows a
    // localized header string.
    val name = when (title) {
        is PlayerControllerScreen.Title.GroupName -> title.name
        is PlayerControllerScreen.Title.Multiroom -> stringResource(R.string.groupController_multiroom_header)
    }
    // The caller's modifier goes to the outer bar. The settings icon comes from the design
    // library's drawables, not the app's own resources.
    DevialetNavigationBar(
        title = name,
        onClickBack = onClickBack,
        endContent = {
            DevialetNavigationBar.IconButton(
                painter = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_settings),
                onClick = onClickSettings
            )
        },
        modifier = modifier
    )
}
