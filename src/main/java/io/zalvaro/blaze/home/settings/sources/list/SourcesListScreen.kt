/*
 * Shows the configurable audio sources, grouped into lists, under a navigation bar with a back
 * action. The public composable reads the view model's UI state and wraps a private, stateless
 * overload in the dark theme. That overload picks the bar title from the category. It then adds
 * each list as an optional header item followed by one item per source, styled by the source's
 * position in its list. The preview drives the stateless overload directly with a fixed two-list
 * state.
 */
package io.zalvaro.blaze.home.settings.sources.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListScreen.ConfigurableSource
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListScreen.ConfigurableSourceList
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListScreen.State
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.Source.Category.Bluetooth
import io.zalvaro.lightmyfire.core.source.model.Source.Category.Online
import io.zalvaro.lightmyfire.core.source.model.Source.Category.Physical
import io.zalvaro.lightmyfire.core.source.model.Source.Type.Optical1
import io.zalvaro.lightmyfire.core.source.model.Source.Type.Phono2
import io.zalvaro.lightmyfire.core.source.model.Source.Type.RAAT
import io.zalvaro.lightmyfire.core.source.model.Source.Type.SpotifyConnect
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

/**
 * When no view model is passed, the default comes from the current ViewModel store owner. In the
 * code shown, sourcesCategory only chooses the title; the list contents come entirely from the
 * view model's state.
 */
@Composable
fun SourcesListScreen(
    modifier: Modifier = Modifier,
    viewModel: SourcesSettingsListViewModel = viewModel(),
    sourcesCategory: Source.Category?,
    onSourceClicked: (UUID) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Collection pauses whenever the lifecycle drops below STARTED, so no new state arrives while
    // the screen is stopped.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SourcesListScreen(
            modifier = modifier,
            state = state,
            category = sourcesCategory,
            onSourceClicked = onSourceClicked,
            onBackClicked = onBackClicked,
        )
    }
}

/**
 * Takes plain state and callbacks so it can be previewed without a view model.
 */
@Composable
private fun SourcesListScreen(
    modifier: Modifier = Modifier,
    category: Source.Category?,
    state: State,
    onSourceClicked: (UUID) -> Unit,
    onBackClicked: () -> Unit,
) {
    // This when is exhaustive over the nullable category. If a new Category value is added, this
    // will not compile until it is handled here. A null category gives the generic list title, and
    // Unknown gives an empty title.
    val header = when (category) {
        null -> stringResource(id = R.string.sourceSettingsList_header)
        Online -> stringResource(id = R.string.sourceSettings_onlineHeader)
        Physical -> stringResource(id = R.string.sourceSettings_physicalHeader)
        Bluetooth -> stringResource(id = R.string.sourceSettings_bluetoothHeader)
        Source.Category.Unknown -> ""
    }
    DevialetLazyColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(title = header, onClickBack = onBackClicked)
        },
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // Lists are emitted in state order. A list whose listName is null gets no header, so its
        // sources follow the previous list's items with no separator.
        state.sourceLists.forEach { sourceList ->
            sourceList.listName?.let { amplifierName ->
                item(contentType = "header") {
                    DevialetHeader(modifier = Modifier.padding(bottom = 8.dp), text = amplifierName)
                }
            }

            sourceList.sources.forEachIndexed { index, source ->
                val modifier = when {
                    // The shape depends on list size and index. With one source it gets a full
                    // section. With four sources the shapes are top, middle, middle, bottom. With
                    // two sources they are top and bottom.
                    sourceList.sources.count() == 1 -> Modifier.devialetSection()
                    index == 0 -> Modifier.asDevialetSectionTop()
                    index == sourceList.sources.lastIndex -> Modifier.asDevialetSectionBottom()
                    else -> Modifier.asDevialetSectionMiddle()
                }

                // No key is given, so items are identified by position. contentType only lets the
                // lazy column reuse compositions between items of the same kind.
                item(contentType = "source") {
                    Source(
                        modifier = modifier,
                        source = source,
                        onSourceClicked = onSourceClicked,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun SourcesListScreenPreview() {
    // The same list is reused for both amplifiers, so the preview shows two sections, each shaped
    // top, middle, middle, bottom.
    val configurableSources = listOf(
        ConfigurableSource(UUID(0L, 0L), "Spotify", SpotifyConnect, null),
        ConfigurableSource(UUID(0L, 0L), "Roon Ready", RAAT, null),
        ConfigurableSource(UUID(0L, 0L), "Optical 1", Optical1, null),
        ConfigurableSource(UUID(0L, 0L), "Phono 2", Phono2, null),
    )

    val state = State(
        sourceLists = listOf(
            ConfigurableSourceList(
                listName = "Amplifier 1",
                sources = configurableSources,
            ),
            ConfigurableSourceList(
                listName = "Amplifier 2",
                sources = configurableSources,
            ),
        ),
    )
    // The category is Physical, so the preview shows the physical-sources title rather than the
    // generic one.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SourcesListScreen(
            modifier = Modifier.devialetFullScreenPage(),
            category = Physical,
            state = state,
            onSourceClicked = {},
            onBackClicked = {},
        )
    }
}
