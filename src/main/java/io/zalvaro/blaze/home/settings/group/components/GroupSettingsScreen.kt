/*
 * Renders the settings page for a group, listing each system in it as a clickable row. The
 * view-model entry point collects the state flow and hands the current list to the stateless
 * overload. That overload draws a scaffold with a close-able navigation bar, a section header, and
 * one row per system. Each row holds a classic View showing the product illustration, plus a
 * warning badge. Tapping either the row or the illustration reports the system's UUID.
 */
package io.zalvaro.blaze.home.settings.group.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.PlayerCoverView
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.home.settings.group.GroupSettingsViewModel
import io.zalvaro.blaze.home.settings.group.components.GroupSystemScreen.GroupSystemState
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@Composable
fun GroupSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: GroupSettingsViewModel = viewModel(),
    onCloseClicked: () -> Unit,
    onSystemClicked: (UUID) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and reading `.value`
    // here makes this call recompose with each new list.
    GroupSettingsScreen(
        modifier,
        viewModel.state.collectAsStateWithLifecycle().value,
        onCloseClicked,
        onSystemClicked,
    )
}

@Composable
fun GroupSettingsScreen(
    modifier: Modifier = Modifier,
    state: List<GroupSystemState>?,
    onCloseClicked: () -> Unit,
    onSystemClicked: (UUID) -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.groupSettings_header),
                onClickClose = onCloseClicked,
            )
        },
    ) {
        // A null list means there is no state yet. Since the navigation bar is passed separately,
        // it is still drawn, but the header and rows are skipped. An empty list, by contrast,
        // shows the header with no rows.
        state ?: return@DevialetColumnScaffold

        DevialetHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            text = stringResource(id = R.string.groupSettings_speakersSection),
        )

        state.forEachIndexed { index, group ->
            val mod = when {
                state.size == 1 -> Modifier.devialetSection()
                index == 0 -> Modifier.asDevialetSectionTop()
                index == state.lastIndex -> Modifier.asDevialetSectionBottom()
                else -> Modifier.asDevialetSectionMiddle()
            }

            DevialetRedirectListItem(
                modifier = mod.clickable {
                    onSystemClicked(group.systemId)
                },
                title = group.systemName,
                startContent = {
                    Box(modifier = Modifier.size(64.dp)) {
                        // `factory` creates the PlayerCoverView, and `update` pushes this group's
                        // illustration into it. The view gets its own click listener because, once
                        // clickable, it handles taps itself. Without the listener, taps on the 64
                        // dp image would not reach the row's `clickable`, and the system would not
                        // be reported.
                        AndroidView(
                            factory = { context -> PlayerCoverView(context) },
                            modifier = Modifier.fillMaxSize(),
                            update = { view ->
                                view.setProductIllustration(group.nodeIllustration)
                                view.setOnClickListener { onSystemClicked(group.systemId) }
                                view.showProductIllustration()
                            },
                        )
                        // Warning badge, hidden (fully transparent) unless the system needs attention
                        Icon(
                            painter = painterResource(R.drawable.ico_error),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.CenterEnd)
                                .offset(x = 8.dp)
                                .alpha(if (group.showWarning) 1.0f else 0.0f),
                            tint = DevialetTheme.colorScheme.iconPrimary,
                        )
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun GroupSystemScreenPreview() {
    // Sample rows for the preview. They mix two-illustration and one-illustration nodes and both
    // warning values, so each badge state and row position is drawn. The shared UUID does not
    // matter here because the click callbacks do nothing.
    val list = listOf(
        GroupSystemState(
            systemId = UUID(0, 0),
            systemName = "My White Palmita",
            showWarning = false,
            nodeIllustration = NodeIllustration(
                ProductIllustration(R.drawable.device_palmita_white_side, false),
                ProductIllustration(R.drawable.device_palmita_white_side, false),
            ),
        ),
        GroupSystemState(
            systemId = UUID(0, 0),
            systemName = "My Black Palmita",
            showWarning = true,
            nodeIllustration = NodeIllustration(
                ProductIllustration(R.drawable.device_palmita_black_side, false),
            ),
        ),
        GroupSystemState(
            systemId = UUID(0, 0),
            systemName = "My Black Palmita",
            showWarning = true,
            nodeIllustration = NodeIllustration(
                ProductIllustration(R.drawable.device_phoenix_opera, false),
                ProductIllustration(R.drawable.device_phoenix_opera, false),
            ),
        ),
    )

    // The theme wrapper is needed because the badge tint reads `DevialetTheme.colorScheme`.
    DevialetTheme {
        GroupSettingsScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = list,
            onCloseClicked = {},
            onSystemClicked = {},
        )
    }
}
