/*
 * Renders the system settings screen as one lazy column built from a list of sections. The public
 * composable collects the section list and the warning toast from SystemSettingsViewModel and
 * hands them, with the system name and a remembered reference to the view model's onEvent, to a
 * private stateless overload. That overload sets up the scaffold (toast, navigation bar, width and
 * padding), then for each section emits an optional title item followed by the section's rows
 * through buildSectionItems. buildSectionItems picks a shape modifier from each row's position in
 * its section and dispatches on the element subtype. Every click or toggle flows back through the
 * single onEvent callback.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.system.SystemSettingsView.Event
import io.zalvaro.blaze.home.settings.system.SystemSettingsViewModel
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsSection
import io.zalvaro.blaze.home.settings.system.domain.WarningToast
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetScaffold
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlin.time.Duration

/**
 * Feeds the stateless overload a fixed sample: a battery row, a name redirect, stereo and
 * dual-amplifier channel groups, speaker lists, audio and advanced settings, product info and a
 * shutdown button. The dark color scheme is used, and the no-op onEvent means interactions do
 * nothing here.
 */
@Composable
private fun PreviewScreen() {
    // One power rating is shared by both sample products, so the two devices differ only in
    // finish.
    val powerRating = ProductType.Paula.PowerRating.PowerRating99dB
    val bigGreyDevice =
        ProductType.Paula.Black(
            modelName = "Phantom II",
            powerRating = powerRating,
        )
    val bigYellowDevice =
        ProductType.Paula.Opera(
            modelName = "Phantom II",
            powerRating = powerRating,
        )

    // Calls the private overload directly, so no view model or lifecycle-aware collection is
    // involved. Repeated section titles such as Channels and Speakers are allowed, since sections
    // are rendered in list order without any de-duplication.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SystemSettingsScreen(
            systemName = "This is a system 🥦",
            sections =
                listOf(
                    SystemSettingsSection(
                        items =
                            listOf(
                                SystemSettingsElement.BatteryStatus(
                                    productType = bigGreyDevice,
                                    chargeLevel = 77,
                                    isPlugged = true,
                                ),
                            ),
                    ),
                    SystemSettingsSection(
                        items =
                            listOf(
                                SystemSettingsElement.Redirect.SystemName(
                                    name = "This is a system 🥦",
                                ),
                            ),
                    ),
                    SystemSettingsSection(
                        items =
                            listOf(
                                SystemSettingsElement.Redirect.CreateStereo,
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Channels,
                        items =
                            listOf(
                                SystemSettingsElement.StereoChannels(
                                    leftDeviceId = UUID(0L, 0L),
                                    leftSerial = "A00A00000TQ9A",
                                    leftProductType = bigGreyDevice,
                                    rightDeviceId = UUID(0L, 0L),
                                    rightSerial = "A00A00000TQ9A",
                                    rightProductType = bigYellowDevice,
                                    systemProductFamily = ProductType.Family.Paula,
                                    isSwapEnabled = true,
                                ),
                                SystemSettingsElement.Redirect.SplitSystem,
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Speakers,
                        items =
                            listOf(
                                SystemSettingsElement.Speaker.Online(
                                    deviceId = UUID(0L, 0L),
                                    productType = bigGreyDevice,
                                    deviceName = "This is a system 🥦",
                                    channel = Device.Role.FrontLeft,
                                ),
                                SystemSettingsElement.Speaker.Offline(
                                    productFamily = ProductType.Family.Paula,
                                    systemName = "This is a system 🥦",
                                    channel = Device.Role.FrontRight,
                                ),
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Channels,
                        items =
                            listOf(
                                SystemSettingsElement.DualAmplifier(
                                    amplifierAId = UUID.randomUUID(),
                                    amplifierASerial = "L500000SERIAL",
                                    amplifierAProductType = ProductType.Diablo.Sand,
                                    amplifierBId = UUID.randomUUID(),
                                    amplifierBSerial = "R500000SERIAL",
                                    amplifierBProductType = ProductType.Diablo.Black,
                                    systemProductFamily = ProductType.Family.Diablo,
                                ),
                                SystemSettingsElement.Redirect.SplitSystem,
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Speakers,
                        items =
                            listOf(
                                SystemSettingsElement.Speaker.Online(
                                    deviceId = UUID(0L, 0L),
                                    productType = bigGreyDevice,
                                    deviceName = "This is a system 🥦",
                                    channel = Device.Role.FrontLeft,
                                ),
                                SystemSettingsElement.Speaker.Offline(
                                    productFamily = ProductType.Family.Paula,
                                    systemName = "This is a system 🥦",
                                    channel = Device.Role.FrontRight,
                                ),
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Audio,
                        items =
                            listOf(
                                SystemSettingsElement.Redirect.Equalizer(
                                    currentPreset = EqualizerState.Preset.Custom,
                                ),
                                SystemSettingsElement.Redirect.Balance(balance = 0),
                                SystemSettingsElement.Redirect.SourceSettings,
                                SystemSettingsElement.Redirect.RoomCorrection(deviceId = UUID(0L, 0L)),
                                SystemSettingsElement.Toggle.RoomAdaptation(
                                    isActive = true,
                                    isEnabled = false,
                                ),
                                SystemSettingsElement.Toggle.NightMode(
                                    isActive = true,
                                    isEnabled = false,
                                ),
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Advanced,
                        items =
                            listOf(
                                SystemSettingsElement.Redirect.Assistants(alexaEnabled = true),
                                SystemSettingsElement.Toggle.PhysicalAutoSwitch(
                                    isActive = true,
                                    isEnabled = true,
                                    sourceId = UUID(0L, 0L),
                                    isJackOptical = false,
                                ),
                                SystemSettingsElement.Toggle.Leds(
                                    isActive = true,
                                    isEnabled = true,
                                ),
                                SystemSettingsElement.Redirect.TwixOrientation(deviceId = UUID(0L, 0L)),
                                SystemSettingsElement.MicrophoneStatus(
                                    isEnabled = true,
                                    isTwix = false,
                                ),
                                SystemSettingsElement.Redirect.LedBehavior,
                                SystemSettingsElement.Redirect.SourceLatency,
                                SystemSettingsElement.Redirect.NetworkInterfaces,
                            ),
                    ),
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.ProductInfo,
                        items =
                            listOf(
                                SystemSettingsElement.Redirect.ProductTips(productFamily = ProductType.Family.Twix),
                                SystemSettingsElement.Redirect.ProductInfo(deviceId = UUID(0L, 0L)),
                                SystemSettingsElement.Redirect.DolbyLicense,
                            ),
                    ),
                    SystemSettingsSection(
                        items = listOf(SystemSettingsElement.IconButton.Shutdown),
                    ),
                ),
            warningToast = WarningToast.MonitoringIsActivated,
            onEvent = {},
        )
    }
}

/**
 * Public entry point that binds the screen to SystemSettingsViewModel. By default the view model
 * comes from viewModel(), scoped to the current ViewModelStoreOwner. The two flows are read with
 * collectAsStateWithLifecycle, so each value recomposes the screen only while the lifecycle is
 * active. remember(viewModel) keeps the same bound function reference across recompositions:
 * without it, each recomposition would create a new lambda instance, and the children receiving it
 * would see a changed parameter. The reference is rebuilt only if a different view model is
 * passed.
 */
@Composable
fun SystemSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SystemSettingsViewModel = viewModel(),
) {
    // systemName is read as a plain property on each composition, unlike the sections and toast,
    // which are collected from flows.
    SystemSettingsScreen(
        systemName = viewModel.systemName,
        sections = viewModel.items.collectAsStateWithLifecycle().value,
        warningToast = viewModel.warningToastState.collectAsStateWithLifecycle().value,
        modifier = modifier,
        onEvent = remember(viewModel) { viewModel::onEvent },
    )
}

/**
 * Stateless overload: everything it shows comes from its parameters, and every user action leaves
 * through onEvent. This lets the preview drive it with fixed data.
 */
@Composable
private fun SystemSettingsScreen(
    systemName: String,
    sections: List<SystemSettingsSection>,
    warningToast: WarningToast?,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is used as an expression, so it must cover every WarningToast case plus null; a new
    // toast type needs its own branch here. The monitoring toast uses Duration.INFINITE, so it
    // stays up for as long as warningToast remains MonitoringIsActivated.
    DevialetLazyColumnScaffold(
        toastState =
            when (warningToast) {
                is WarningToast.MonitoringIsActivated ->
                    DevialetScaffold.ToastState(
                        title = stringResource(R.string.audioModes_neutralModePlaceholder_title),
                        subtitle = stringResource(R.string.systemSettings_neutralModePlaceholder_description),
                        iconResId = io.zalvaro.materialgirl.R.drawable.ico_monitoring,
                        duration = Duration.INFINITE,
                    )

                // Without a warning, the scaffold gets a default-constructed ToastState instead of
                // null.
                null -> DevialetScaffold.ToastState()
            },
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_header, systemName),
                onClickBack = { onEvent(Event.Click.Back) },
            )
        },
        contentMaxWidth = 600.dp,
        contentPadding =
            PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 16.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        // All sections are flattened into one lazy list in order: for each section, its title item
        // (if any) comes first, then its rows. No item keys are given, so items are identified by
        // their position in the list.
        sections.forEach { item ->
            val title = item.title

            // A section with a null title emits no header item, and its rows follow the previous
            // section directly.
            if (title != null) {
                // contentType lets the lazy list reuse compositions only between items of the same
                // kind; here that means between section titles.
                item(contentType = SystemSettingsElement.Section::class) {
                    title.Content(
                        modifier =
                            Modifier
                                .padding(bottom = 12.dp),
                    )
                }
            }

            buildSectionItems(item.items, onEvent)
        }
    }
}

/**
 * Emits one lazy item per element, except for Section elements, which emit nothing. Positions are
 * taken from the full list, so a Section element still occupies an index when deciding top, middle
 * or bottom. For example, with three rows, index 0 gets the top shape, index 1 the middle shape,
 * and index 2 the bottom shape plus 12dp of bottom padding. An empty list emits nothing.
 */
private fun LazyListScope.buildSectionItems(
    items: List<SystemSettingsElement>,
    onEvent: (Event) -> Unit,
) {
    val count = items.size
    items.forEachIndexed { index, element ->
        val modifier =
            when {
                // The single-row case is checked first; otherwise a lone row would match index ==
                // 0 and get only the top shape without the closing padding. It gets a full section
                // shape and the same 12dp bottom gap as a last row.
                count == 1 ->
                    Modifier
                        .padding(bottom = 12.dp)
                        .devialetSection()

                index == 0 -> Modifier.asDevialetSectionTop()
                // The bottom padding on the last row (or on a lone row) is what separates one
                // section's group from the next title or group.
                index == items.lastIndex ->
                    Modifier
                        .padding(bottom = 12.dp)
                        .asDevialetSectionBottom()

                else -> Modifier.asDevialetSectionMiddle()
            }
        // The position modifier is computed for every element, but only Redirect, Toggle, Speaker,
        // StereoChannels, DualAmplifier and MicrophoneStatus receive it.
        when (element) {
            is SystemSettingsElement.Section -> Unit
            is SystemSettingsElement.IconButton ->
                item(contentType = SystemSettingsElement.IconButton::class) {
                    // The icon button ignores the position modifier and is laid out full width
                    // with 28dp of top padding, so it stands apart from the grouped rows.
                    element.Content(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 28.dp),
                        onClick = onEvent,
                    )
                }

            is SystemSettingsElement.Redirect ->
                item(contentType = SystemSettingsElement.Redirect::class) {
                    // Redirect rows are drawn by a Content function that takes the redirect as a
                    // parameter, rather than by a member on the element. They get the position
                    // modifier, and each tap is forwarded to onEvent.
                    Content(
                        redirect = element,
                        modifier = modifier,
                        onClick = onEvent,
                    )
                }

            is SystemSettingsElement.Toggle ->
                item(contentType = SystemSettingsElement.Toggle::class) {
                    // Toggle rows report changes through onToggle, which is the same onEvent
                    // callback as the clickable rows.
                    element.Content(
                        modifier = modifier,
                        onToggle = onEvent,
                    )
                }

            is SystemSettingsElement.Speaker ->
                item(contentType = SystemSettingsElement.Speaker::class) {
                    // Speaker rows take the position modifier, so online and offline speakers in
                    // one section form a single grouped block.
                    element.Content(
                        modifier = modifier,
                        onClick = onEvent,
                    )
                }

            is SystemSettingsElement.StereoChannels ->
                item(contentType = SystemSettingsElement.StereoChannels::class) {
                    // StereoChannels draws both channels in a single item and reports its clicks
                    // through onEvent.
                    element.Content(modifier = modifier, onClick = onEvent)
                }

            is SystemSettingsElement.DualAmplifier ->
                item(contentType = SystemSettingsElement.DualAmplifier::class) {
                    // DualAmplifier draws both amplifiers in a single item, like stereo channels,
                    // with its own contentType so the two kinds are not reused for each other.
                    element.Content(modifier = modifier, onClick = onEvent)
                }

            is SystemSettingsElement.MicrophoneStatus ->
                item(contentType = SystemSettingsElement.MicrophoneStatus::class) {
                    // MicrophoneStatus gets no callback, so it is display-only on this screen.
                    element.Content(modifier = modifier)
                }

            is SystemSettingsElement.BatteryStatus ->
                item(contentType = SystemSettingsElement.BatteryStatus::class) {
                    // BatteryStatus gets neither the position modifier nor a callback; its shape
                    // and padding come entirely from its own Content.
                    element.Content()
                }
        }
    }
}
