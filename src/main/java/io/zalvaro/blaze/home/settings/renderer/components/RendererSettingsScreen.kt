/*
 * Shows the settings screen for one renderer device as a scrolling list. The public composable
 * collects the view model's element list in a lifecycle-aware way and passes it, along with the
 * system name, device role and the view model's event handler, to a private stateless overload.
 * That overload builds the navigation title, then turns each element into a lazy list item by its
 * kind. Back clicks, redirect clicks and toggle changes all go back through the one onEvent
 * callback. A preview drives the stateless overload with sample elements and a local flag.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsViewModel
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@Composable
fun RendererSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: RendererSettingsViewModel = viewModel(),
) {
    // The list is collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes the screen.
    val elements: List<RendererSettingsElement> by viewModel.items.collectAsStateWithLifecycle()

    RendererSettingsScreen(
        modifier = modifier,
        systemName = viewModel.getSystemName(),
        deviceRole = viewModel.deviceRole,
        list = elements,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
private fun RendererSettingsScreen(
    modifier: Modifier = Modifier,
    systemName: String,
    deviceRole: Device.Role?,
    list: List<RendererSettingsElement>,
    onEvent: (event: RendererSettingsScreen.Event) -> Unit,
) {
    // A null role gives an empty string, so the header argument is the name plus a trailing space.
    // For example, null gives "Bureau " and a role gives "Bureau (role text)".
    val roleString = deviceRole?.resourceString()
        ?.let { "($it)" }
        .orEmpty()

    val title = stringResource(
        R.string.systemSettings_header,
        "$systemName $roleString",
    )

    DevialetLazyColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = title,
                onClickBack = {
                    onEvent(RendererSettingsScreen.Event.Click.Back)
                },
            )
        },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Items are added without keys, so the lazy list identifies them by position.
        list.forEach { item ->
            when (item) {
                is RendererSettingsElement.Section -> {
                    // A contentType per element class lets the lazy list reuse compositions only
                    // between items of the same kind.
                    item(
                        contentType = RendererSettingsElement.Section::class
                    ) {
                        item.Content(
                            modifier = Modifier.padding(bottom = 12.dp),
                        )
                    }
                }

                is RendererSettingsElement.Redirect -> {
                    item(
                        contentType = RendererSettingsElement.Redirect::class
                    ) {
                        // The element gets the whole onEvent callback and chooses which event to
                        // send when clicked.
                        item.Content(
                            modifier = Modifier.devialetSection(),
                            onClick = onEvent,
                        )
                    }
                }

                is RendererSettingsElement.Toggle -> {
                    item(
                        contentType = RendererSettingsElement.Toggle::class
                    ) {
                        item.Content(
                            modifier = Modifier.devialetSection(),
                            onToggle = onEvent,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val role: Device.Role = Device.Role.FrontLeft
    // The flag lives in remember, so flipping it recomposes the preview and rebuilds the toggle
    // element with the new value.
    var state: Boolean by remember { mutableStateOf(true) }
    val models = listOf(
        RendererSettingsElement.Section.Advanced,
        RendererSettingsElement.Toggle.PhysicalAutoSwitch(
            state,
            false,
            UUID(0L, 0L),
        ),
        RendererSettingsElement.Section.ProductInfo,
        RendererSettingsElement.Redirect.ProductInfo(
            UUID(0L, 0L),
        )
    )

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        RendererSettingsScreen(
            modifier = Modifier.devialetFullScreenPage(),
            systemName = "Bureau",
            deviceRole = role,
            list = models,
            onEvent = { event ->
                when(event) {
                    is RendererSettingsScreen.Event.Toggle.PhysicalAutoSwitch -> {
                        // Only the auto-switch toggle event is handled here. All other events,
                        // including Back, do nothing in the preview.
                        state = !state
                    }
                    else -> {}
                }
            }
        )
    }
}
