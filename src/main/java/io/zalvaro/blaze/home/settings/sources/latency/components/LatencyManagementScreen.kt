/*
 * Renders a settings screen of per-source latency controls, split into a physical-sources section
 * and an other-sources section. The public composable collects two state flows from the view model
 * and hands their current values, the view type and the model's event handler to a private
 * stateless overload. Previews drive that same overload with local state. The overload decides
 * whether to show a full-size warning placeholder instead of the list content. All user actions
 * leave through a single onEvent callback.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyViewModel
import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyState
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.R as MaterialGirlR
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

/**
 * Keeps a one-item list in remembered state and rebuilds it on each SourceLatencyChanged event, so
 * the shown latency follows the control; every other event is ignored.
 */
@Preview
@Suppress("UNUSED")
@Composable
private fun LatencyManagementPreview() {
    // remember keeps this state across recompositions, so an updated latency is not reset to 500
    // on the next frame.
    val state = remember {
        mutableStateOf(
            listOf(
                SourceLatencyState(
                    UUID(0L, 0L),
                    type = Source.Type.HDMI,
                    hostDeviceRole = Device.Role.Mono,
                    latency = 500,
                    minLatency = 60,
                    maxLatency = 1_000,
                    defaultLatency = 160,
                )
            )
        )
    }
    DevialetTheme {
        LatencyManagementScreen(
            modifier = Modifier.devialetFullScreenPage(),
            viewType = SourceLatencyScreen.ViewType.System,
            physicalSources = state.value,
            otherSources = emptyList(),
        ) { event ->
            when (event) {
                is SourceLatencyScreen.Event.SourceLatencyChanged ->
                    state.value =
                        listOf(
                            SourceLatencyState(
                                UUID(0L, 0L),
                                type = Source.Type.HDMI,
                                hostDeviceRole = Device.Role.Mono,
                                latency = event.latency,
                                minLatency = 60,
                                maxLatency = 1_000,
                                defaultLatency = 160,
                            )
                        )

                else -> Unit
            }
        }
    }
}

/**
 * Covers the placeholder case: Accessory view type with both lists empty.
 */
@Preview
@Suppress("UNUSED")
@Composable
private fun LatencyManagementArchPlaceholderPreview() {
    DevialetTheme {
        LatencyManagementScreen(
            viewType = SourceLatencyScreen.ViewType.Accessory,
            physicalSources = emptyList(),
            otherSources = emptyList(),
            onEvent = {},
        )
    }
}

@Composable
fun LatencyManagementScreen(
    modifier: Modifier = Modifier,
    model: SourceLatencyViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so values
    // are current once the screen is visible again.
    val physicalSources = model.physicalSources.collectAsStateWithLifecycle()
    val otherSources = model.otherSources.collectAsStateWithLifecycle()
    LatencyManagementScreen(
        modifier = modifier,
        viewType = model.viewType,
        physicalSources = physicalSources.value,
        otherSources = otherSources.value,
        onEvent = model::handleEvent,
    )
}

/**
 * Stateless, taking nullable viewType. The previews call this overload directly with fixed or
 * locally held values.
 */
@Composable
private fun LatencyManagementScreen(
    modifier: Modifier = Modifier,
    viewType: SourceLatencyScreen.ViewType?,
    physicalSources: List<SourceLatencyState>,
    otherSources: List<SourceLatencyState>,
    onEvent: (SourceLatencyScreen.Event) -> Unit,
) {
    // Only Accessory with no sources at all shows the placeholder. For example, Accessory with one
    // physical source gives false and shows the normal list, and a null or System view type never
    // shows it.
    val showArchPlaceholder = viewType == SourceLatencyScreen.ViewType.Accessory &&
            physicalSources.isEmpty() && otherSources.isEmpty()
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        if (showArchPlaceholder) {
            // zIndex 1 draws the placeholder above the scaffold, which is given zIndex 0 below.
            ArchPlaceHolder(Modifier.fillMaxSize().zIndex(1f))
        }
        DevialetLazyColumnScaffold(
            modifier = Modifier.fillMaxSize().zIndex(0f),
            navigation = {
                DevialetNavigationBar(
                    title = stringResource(R.string.sourceSettings_latency_header),
                    onClickBack = remember(onEvent) { { onEvent(SourceLatencyScreen.Event.BackClicked) } },
                )
            }
        ) {
            // With the placeholder shown, the column gets no items and only the navigation bar
            // remains.
            if (showArchPlaceholder.not()) {
                // The description depends on viewType, so it is left out entirely when the type is
                // not yet known.
                if (viewType != null) {
                    item {
                        LatencyHeaderDescription(viewType = viewType)
                    }
                }
                // Each section header is added only together with a non-empty list, so no empty
                // section appears.
                if (physicalSources.isNotEmpty()) {
                    item {
                        DevialetHeader(text = stringResource(id = R.string.sourceSettings_latency_physicalSection))
                    }
                    latencySourcesList(
                        sourcesList = physicalSources,
                        expandFirstItem = true,
                        onEvent = onEvent,
                    )
                }
                if (otherSources.isNotEmpty()) {
                    item {
                        DevialetHeader(text = stringResource(id = R.string.sourceSettings_latency_otherSection))
                    }
                    // Other sources follow the physical ones in the same lazy column.
                    latencySourcesList(
                        sourcesList = otherSources,
                        expandFirstItem = physicalSources.isEmpty(),
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Centers a warning icon, title and description with 32 dp padding inside whatever area the
 * caller's modifier gives it.
 */
@Composable
private fun ArchPlaceHolder(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        DevialetTitleAndDescription(
            modifier = Modifier.padding(32.dp),
            title = stringResource(R.string.settingslatency_archPlaceholder_title),
            description = stringResource(R.string.settingslatency_archPlaceholder_description),
            topIcon = painterResource(MaterialGirlR.drawable.ico_warning),
        )
    }
}
