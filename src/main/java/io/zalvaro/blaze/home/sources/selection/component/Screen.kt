/*
 * Builds the source-selection screen, where sources are grouped into Online, Physical and
 * Bluetooth categories, with a tab row kept in step with a horizontal pager. The view-model
 * overload collects three source flows and passes them, with the click handlers, to the stateless
 * overload. It also forwards the view model's commands to onCommand while the screen is at least
 * STARTED. The stateless overload drops the Physical tab whenever physicalSources is null. The
 * preview feeds it sample containers.
 */
package io.zalvaro.blaze.home.sources.selection.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.blaze.home.sources.selection.SourceSelectionViewModel
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.AvailableSource
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.Command
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.SourceContainer
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.component.DevialetTabRow
import io.zalvaro.materialgirl.modifier.bottomBorder
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Preview with one online container, two physical containers for the FrontLeft and FrontRight
 * roles, and two Bluetooth containers for loops A and B, drawn in the dark scheme. Because
 * physicalSources is non-null here, all three tabs appear.
 */
@Composable
@Preview
private fun PreviewSourceSelectionScreen() {
    // Each entry gets a random id and a null second argument, and only the first is marked as
    // playing.
    val online = listOf(
        AvailableSource.Online(UUID.randomUUID(), null, Source.Type.SpotifyConnect, playing = true),
        AvailableSource.Online(UUID.randomUUID(), null, Source.Type.Airplay, playing = false),
        AvailableSource.Online(UUID.randomUUID(), null, Source.Type.Chromecast, playing = false),
        AvailableSource.Online(UUID.randomUUID(), null, Source.Type.RAAT, playing = false),
    )
    val online1 = SourceSelectionScreen.SourceContainer(null, null, online)
    val physical = listOf(
        AvailableSource.Physical(UUID.randomUUID(), null, "Blu-ray player", Source.Type.Optical, playing = false),
    )
    val physical1 = SourceSelectionScreen.SourceContainer("Salon", Device.Role.FrontLeft, physical)
    val physical2 = listOf(
        AvailableSource.Physical(
            UUID.randomUUID(), UUID.randomUUID(), null, Source.Type.Optical, playing = true
        ),
    )
    // Shares the "Salon" label with physical1 but uses a different role, so each role gets its own
    // container.
    val physical3 = SourceSelectionScreen.SourceContainer("Salon", Device.Role.FrontRight, physical2)
    val loop = listOf(
        AvailableSource.Bluetooth(UUID.randomUUID(), UUID.randomUUID(), false, "Pixel de Jordan", Source.Type.Bluetooth, playing = true),
    )
    val loop1 = SourceSelectionScreen.SourceContainer("Bedroom", Device.Role.Loop("A"), loop)
    // This Bluetooth entry has the flag set to true and no name, showing the case where the name
    // is missing.
    val loop2 = listOf(
        AvailableSource.Bluetooth(UUID.randomUUID(), UUID.randomUUID(), true, null, Source.Type.Bluetooth, playing = false),
    )
    val loop3 = SourceSelectionScreen.SourceContainer("Bedroom", Device.Role.Loop("B"), loop2)
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SourceSelectionScreen.Screen(
            modifier = Modifier
                .background(DevialetTheme.colorScheme.pageBackgroundMain)
                .fillMaxWidth(),
            onlineSources = listOf(online1),
            physicalSources = listOf(physical1, physical3),
            bluetoothSources = listOf(loop1, loop3),
            onClickSource = remember { {} },
            onClickSourceSettings = remember { {} },
        )
    }
}

/**
 * Stateful overload that wires the view model to the stateless Screen below and relays its
 * commands to the caller.
 */
@Composable
public fun SourceSelectionScreen.Screen(
    modifier: Modifier = Modifier,
    viewModel: SourceSelectionViewModel = viewModel(),
    onCommand: (Command) -> Unit,
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and keeps
    // the last value meanwhile.
    val onlineSources by viewModel.onlineSources.collectAsStateWithLifecycle()
    val physicalSources by viewModel.physicalSources.collectAsStateWithLifecycle()
    val bluetoothSources by viewModel.bluetoothSources.collectAsStateWithLifecycle()
    // A null online list becomes an empty Online page. physicalSources is passed unchanged, so a
    // null value removes the Physical tab. remember(viewModel) keeps the handler references stable
    // across recompositions and renews them only for a new view model.
    Screen(
        modifier = modifier,
        onlineSources = onlineSources.orEmpty(),
        physicalSources = physicalSources,
        bluetoothSources = bluetoothSources,
        onClickSource = remember(viewModel) { viewModel::onClickSource },
        onClickSourceSettings = remember(viewModel) { viewModel::onClickSourceSettings },
    )
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the collection restarts if the owner changes.
    LaunchedEffect(lifecycle) {
        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and starts
        // it again on return, so onCommand runs only while the screen is started.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.commands.collect(onCommand)
        }
    }
}

/**
 * Stateless overload that renders the given containers and reports taps through the two callbacks.
 */
@Composable
public fun SourceSelectionScreen.Screen(
    modifier: Modifier = Modifier,
    onlineSources: List<SourceContainer>,
    physicalSources: List<SourceContainer>?,
    bluetoothSources: List<SourceContainer>,
    onClickSource: (AvailableSource) -> Unit,
    onClickSourceSettings: (AvailableSource) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // For example, a null physical list gives two categories, and Bluetooth moves from page 2 to
    // page 1.
    val categories = if (physicalSources != null) {
        listOf(Source.Category.Online, Source.Category.Physical, Source.Category.Bluetooth)
    } else {
        listOf(Source.Category.Online, Source.Category.Bluetooth)
    }
    // The page count is read through a lambda, so the pager follows categories as it changes
    // between two and three entries across recompositions.
    val pagerState = rememberPagerState { categories.size }
    // Falls back to Online if the current page is past the end, for example when the pager is
    // still on page 2 after the list shrinks to two categories.
    val category = categories.getOrElse(pagerState.currentPage) { categories.first() }

    Column(modifier = modifier) {
        // The selected tab comes from the pager's current page, so swiping updates the tab. A tap
        // scrolls the pager to that tab's index.
        DevialetTabRow(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(thickness = 1.dp, color = DevialetTheme.colorScheme.borderNeutral200),
            items = categories,
            selected = category,
            tabs = { currentCategory ->
                val idx = categories.indexOf(currentCategory)
                DevialetTabRow.IconTextTab(
                    text = stringResource(currentCategory) ?: "",
                    icon = painterResource(currentCategory),
                    selected = category == currentCategory,
                    onClick = remember(scope, pagerState, idx) {
                        {
                            // animateScrollToPage suspends, so it runs in the composition's scope
                            // and is cancelled when the screen leaves composition.
                            scope.launch {
                                pagerState.animateScrollToPage(idx)
                            }
                        }
                    },
                )
            },
        )
        // weight(1f) gives the pager all the height left in the Column below the tab row.
        val nullable = Modifier.fillMaxWidth().weight(1f)
        // beyondViewportPageCount = 1 also composes the page on each side of the visible one, so
        // neighbouring pages are ready before a swipe.
        HorizontalPager(
            modifier = nullable,
            state = pagerState,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val currentCategory = categories.getOrNull(page)
            // getOrNull together with the else branch draws nothing for a page index that has no
            // category.
            when (currentCategory) {
                Source.Category.Online -> CategoryPage(
                    modifier = Modifier.fillMaxSize(),
                    sources = onlineSources,
                    onClickSource = onClickSource,
                    onClickSourceSettings = onClickSourceSettings,
                )
                // physicalSources is still nullable at this point, but the Physical page exists
                // only when it is non-null.
                Source.Category.Physical -> CategoryPage(
                    modifier = Modifier.fillMaxSize(),
                    sources = physicalSources.orEmpty(),
                    onClickSource = onClickSource,
                    onClickSourceSettings = onClickSourceSettings,
                )
                Source.Category.Bluetooth -> CategoryPage(
                    modifier = Modifier.fillMaxSize(),
                    sources = bluetoothSources,
                    onClickSource = onClickSource,
                    onClickSourceSettings = onClickSourceSettings,
                )
                else -> {}
            }
        }
    }
}
