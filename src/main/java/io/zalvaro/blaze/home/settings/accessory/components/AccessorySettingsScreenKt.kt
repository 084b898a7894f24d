/*
 * Shows a settings screen for an accessory as a lazy list of titled sections, with a back button
 * in the navigation bar. The public composable collects the view model's section list and passes
 * it to a private stateless overload. The same composable also listens to the view model's
 * one-shot commands and turns each one into a navigation callback or a snackbar. The stateless
 * overload picks the header text and emits a title item plus element items for each section.
 * `buildSectionItems` chooses each row's top, middle or bottom shape from its position. The
 * preview feeds the stateless overload sample data held in local state.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen.Command
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen.Event
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsSection
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetScaffold
import io.zalvaro.materialgirl.component.DevialetSnackBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Stateful entry point: it takes data from the view model and leaves navigation to the caller's
 * callbacks. Because the command collector below calls these callbacks, it is the only place where
 * commands become screen changes.
 */
@Composable
fun AccessorySettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: AccessorySettingsViewModel = viewModel(),
    onClickBack: () -> Unit,
    onClickLatency: () -> Unit,
    onClickNetworkStatus: () -> Unit,
    onClickNetworkInterface: () -> Unit,
    onClickProductInfo: () -> Unit,
    onClickShutdown: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Reading `items.value` further down
    // makes this composable recompose whenever the view model publishes a new section list.
    val items = viewModel.items.collectAsStateWithLifecycle()
    // Kept across recompositions so that the scaffold and the ShowSnackBar command handler use the
    // same instance. A new instance on each recomposition would lose a snackbar that is showing.
    val snackbarState = remember { DevialetScaffold.SnackbarState() }

    // Kotlin picks the private overload here because of the named parameters.
    // `remember(viewModel)` keeps the `handleEvent` reference stable, so `onEvent` is only
    // recreated when the view model instance changes, and child items are not recomposed for a new
    // lambda.
    AccessorySettingsScreen(
        modifier = modifier,
        accessoryType = viewModel.viewType,
        items = items.value,
        snackbarState = snackbarState,
        onEvent = remember(viewModel) { viewModel::handleEvent },
        onClickBack = onClickBack,
    )

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts the collector if the context, the lifecycle owner or the view model changes, so
    // commands always go to the current ones.
    LaunchedEffect(context, lifecycleOwner, viewModel) {
        // The collection runs only while the screen is at least STARTED. It is cancelled on stop
        // and restarted on start, so commands the view model sends while the screen is stopped
        // stay in the channel until the next start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // `receiveAsFlow` on the channel hands each command to a single collector once. A
            // command that has been received is not seen again after a restart.
            viewModel.commands
                .receiveAsFlow()
                .collect {
                    // Each command maps to exactly one action. Five of them are delegated to the
                    // caller, and ShowSnackBar is handled locally with the shared snackbar state.
                    when (it) {
                        Command.DisplayShutdownPopup -> onClickShutdown()
                        Command.GoToLatencyScreen -> onClickLatency()
                        Command.GoToNetworkInterfaceScreen -> onClickNetworkInterface()
                        Command.GoToNetworkStatusScreen -> onClickNetworkStatus()
                        Command.GoToProductInfoScreen -> onClickProductInfo()
                        // Uses the context from `LocalContext` to resolve the snackbar text.
                        Command.ShowSnackBar -> snackbarState.showConnectedSpeakerInfo(context)
                    }
                }
        }
    }
}

/**
 * Stateless version: it gets the data as a plain list and the events through `onEvent`, so the
 * preview can drive it without a view model.
 */
@Composable
private fun AccessorySettingsScreen(
    modifier: Modifier = Modifier,
    accessoryType: AccessorySettingsScreen.AccessoryType,
    items: List<AccessorySettingsSection>,
    snackbarState: DevialetScaffold.SnackbarState,
    onEvent: (Event) -> Unit,
    onClickBack: () -> Unit,
) {
    // Two accessory types get a header. The AEROBASE text is a format string that receives the
    // family name as its argument. Any other type gets an empty title.
    val headerTitle = when (accessoryType) {
        AccessorySettingsScreen.AccessoryType.MANOLO -> stringResource(R.string.manoloSettings_header)
        AccessorySettingsScreen.AccessoryType.AEROBASE -> stringResource(
            R.string.systemSettings_header,
            ProductType.Family.Aerobase.familyName
        )

        else -> ""
    }

    // The trailing lambda runs in `LazyListScope`, so every section is added as lazy items rather
    // than composed directly.
    DevialetLazyColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = headerTitle,
                onClickBack = onClickBack
            )
        },
        snackbarState = snackbarState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // Sections keep their list order. A section whose title is null adds only its elements,
        // with no heading item.
        for (section in items) {
            section.title?.let { title ->
                item(contentType = AccessorySettingsElement.Section::class) {
                    // The title is itself an element and is drawn with a 12dp gap before the
                    // section's first row.
                    title.Content(
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
            }

            // Rows are shaped within this one section only, so each section starts a new top row.
            buildSectionItems(section.items, onEvent)
        }
    }
}

/**
 * Adds one lazy item per element. Every row is tagged with its element class as `contentType`, so
 * the list reuses compositions only between rows of the same kind. An empty list adds nothing.
 */
private fun LazyListScope.buildSectionItems(
    items: List<AccessorySettingsElement>,
    onEvent: (Event) -> Unit,
) {
    val size = items.size
    for ((index, element) in items.withIndex()) {
        // Shape of the item depends on its position within the section
        val modifier = when {
            // Worked cases: size 1 gives one fully rounded row with a 12dp gap after it. Size 2
            // gives a top row, then a bottom row with the gap. Size 3 gives top, middle, then
            // bottom with the gap. The size check comes first because a single item would
            // otherwise match `index == 0` and lose its bottom shape.
            size == 1 -> Modifier
                .padding(bottom = 12.dp)
                .devialetSection()
            index == 0 -> Modifier.asDevialetSectionTop()
            // `items.indices.last` equals `size - 1`. Only the last row gets the 12dp gap, which
            // separates it from the next section.
            index == items.indices.last -> Modifier
                .padding(bottom = 12.dp)
                .asDevialetSectionBottom()
            else -> Modifier.asDevialetSectionMiddle()
        }

        // A Section element inside the list adds no item. It still takes up an index, so the
        // shapes of its neighbours are worked out as if it were there.
        when (element) {
            is AccessorySettingsElement.Section -> Unit

            is AccessorySettingsElement.Toggle ->
                item(contentType = AccessorySettingsElement.Toggle::class) {
                    // The position modifier and the event sink go to the element's own `Content`,
                    // which decides which events to send.
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Input.Phono ->
                item(contentType = AccessorySettingsElement.Input.Phono::class) {
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Input.Line ->
                item(contentType = AccessorySettingsElement.Input.Line::class) {
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Input.DigitalLeft ->
                item(contentType = AccessorySettingsElement.Input.DigitalLeft::class) {
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Input.DigitalRight ->
                item(contentType = AccessorySettingsElement.Input.DigitalRight::class) {
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Redirect ->
                item(contentType = AccessorySettingsElement.Redirect::class) {
                    element.Content(modifier, onEvent)
                }

            is AccessorySettingsElement.Information ->
                item(contentType = AccessorySettingsElement.Information::class) {
                    // Information rows are drawn by a standalone `Content` function, not by a
                    // member of the element.
                    Content(element, modifier, onEvent)
                }

            is AccessorySettingsElement.IconButton ->
                item(contentType = AccessorySettingsElement.IconButton::class) {
                    // IconButton ignores the position modifier. It takes the full width with a
                    // 28dp top gap instead of a section shape.
                    element.Content(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 28.dp),
                        onEvent
                    )
                }
        }
    }
}

/**
 * Builds a fixed list of sections from local state. The `onEvent` lambda writes events back into
 * that state, which rebuilds the list, so the controls react as they would with a view model.
 */
@Composable
private fun AccessorySettingsPreview() {

    // Taken outside the theme block so the event lambda can show the snackbar.
    val context = LocalContext.current

    val stateSnackbar = remember { DevialetScaffold.SnackbarState() }
    // Each input compares its own mode with this one value to get `isActive`, so at most one input
    // is active at a time.
    val inputMode = remember { mutableStateOf(ManoloConfiguration.InputMode.Line) }
    val autoSwitchState = remember { mutableStateOf(false) }
    // `mutableLongStateOf` stores the value without boxing. The line and phono sensitivities start
    // at 2_000_000 and 5_500_000.
    val inputLineSensitivity = remember { mutableLongStateOf(2_000_000) }
    val inputPhonoSensitivity = remember { mutableLongStateOf(5_500_000) }
    val inputOpticalAutoSwitch = remember { mutableStateOf(false) }

    // Uses the dark colour scheme, with a full-screen page modifier on the content.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        AccessorySettingsScreen(
            modifier = Modifier.devialetFullScreenPage(),
            accessoryType = AccessorySettingsScreen.AccessoryType.MANOLO,
            items = listOf(
                AccessorySettingsSection(
                    items = listOf(
                        AccessorySettingsElement.Information.ManoloName(
                            name = "Arch"
                        )
                    )
                ),
                AccessorySettingsSection(
                    items = listOf(
                        AccessorySettingsElement.Information.ManoloRoomName(
                            roomName = "Bureau"
                        )
                    )
                ),
                AccessorySettingsSection(
                    AccessorySettingsElement.Section.Advanced,
                    listOf(
                        AccessorySettingsElement.Toggle.OpticalAutoSwitch(
                            inputOpticalAutoSwitch.value,
                            UUID(0, 0)
                        )
                    )
                ),
                AccessorySettingsSection(
                    AccessorySettingsElement.Section.Sources,
                    listOf(
                        AccessorySettingsElement.Input.Phono(
                            isActive = inputMode.value == ManoloConfiguration.InputMode.Phono,
                            5_000_000,
                            500_000,
                            10_000_000,
                            500_000,
                            inputPhonoSensitivity.longValue
                        ),
                        AccessorySettingsElement.Input.Line(
                            isActive = inputMode.value == ManoloConfiguration.InputMode.Line,
                            2_000_000,
                            500_000,
                            4_000_000,
                            500_000,
                            inputLineSensitivity.longValue
                        ),
                        AccessorySettingsElement.Input.DigitalLeft(
                            isActive = inputMode.value == ManoloConfiguration.InputMode.DigitalLeft,
                            isAutoSwitchActive = autoSwitchState.value
                        ),
                        AccessorySettingsElement.Input.DigitalRight(
                            isActive = inputMode.value == ManoloConfiguration.InputMode.DigitalRight,
                            isAutoSwitchActive = autoSwitchState.value
                        ),
                    )
                ),
                AccessorySettingsSection(
                    AccessorySettingsElement.Section.Network,
                    listOf(
                        AccessorySettingsElement.Redirect.SourceLatency,
                        AccessorySettingsElement.Redirect.NetworkStatus,
                        AccessorySettingsElement.Redirect.NetworkInterfaces
                    )
                ),
                AccessorySettingsSection(
                    AccessorySettingsElement.Section.ProductInfo,
                    listOf(AccessorySettingsElement.Redirect.ProductInfo)
                ),
                AccessorySettingsSection(
                    items = listOf(AccessorySettingsElement.IconButton.Shutdown)
                ),
            ),
            snackbarState = stateSnackbar,
            onEvent = { event: Event ->
                if (event is Event.ActiveInputChanged) inputMode.value = event.inputMode
                if (event is Event.InputAutoSwitchChanged) autoSwitchState.value =
                    event.isAutoSwitchActive

                if (event is Event.InputSensitivityChanged) {
                    // A sensitivity event updates only the state that matches its input. Events
                    // for the digital inputs change nothing here.
                    if (event.input == ManoloConfiguration.InputMode.Line)
                        inputLineSensitivity.longValue = event.sensitivity
                    if (event.input == ManoloConfiguration.InputMode.Phono)
                        inputPhonoSensitivity.longValue = event.sensitivity
                }
                if (event is Event.ConnectedSpeakerInfoClicked) {
                    // Same helper as the ShowSnackBar command path, so the preview shows the same
                    // message.
                    stateSnackbar.showConnectedSpeakerInfo(context)
                }
                if (event is Event.OpticalAutoSwitchToggled) {
                    // Changing this state rebuilds the OpticalAutoSwitch toggle with the new
                    // value.
                    inputOpticalAutoSwitch.value = event.enabled
                }
            },
            onClickBack = {}
        )
    }
}

/**
 * Shared by the command handler and the preview, so both show the same info-type message. The text
 * is resolved through the given context when it is shown.
 */
internal fun DevialetScaffold.SnackbarState.showConnectedSpeakerInfo(
    context: Context,
) {
    show(
        type = DevialetSnackBar.Type.Info,
        text = context.getString(R.string.manoloSettings_snackbar_ChangeOutput)
    )
}
