/*
 * Builds the player selector screen in Jetpack Compose from two overloads of
 * PlayerSelector.Screen. The stateful overload reads four lists from PlayerSelectorViewModel as
 * lifecycle-aware state and hands them, with view-model method references as callbacks, to the
 * stateless overload. While the lifecycle is at least STARTED, it also runs two coroutines: one
 * passes view-model commands to onCommand, and the other runs awaitLegacyInstallation. The
 * stateless overload fills a lazy column with a header, then either the available groups or a
 * setup entry, then devices to set up, then unavailable systems and devices, skipping empty
 * sections. The two previews pass fixed lists and callbacks that do nothing.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

/**
 * Shows the stateless overload with no data, so only the header and the setup entry appear.
 */
@Composable
fun PlayerSelectorScreenPreviewEmpty() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // Renders the selector with every list empty, which shows the empty-state header
        // and setup entry.
        PlayerSelector.Screen(
            modifier = Modifier.fillMaxSize(),
            availableGroups = emptyList(),
            devicesToSetup = emptyList(),
            unavailableSystems = emptyList(),
            unavailableDevices = emptyList(),
            onClickSettings = {},
            onClickSetup = {},
            onClickSetupDevice = {},
            onClickPlayer = {},
            onClickPlayerCover = {},
            onClickPlayerAction = { _, _ -> },
            onClickUnavailableSystem = {},
            onClickUnavailableDevice = {},
        )
    }
}

@Preview
@Composable
fun PlayerSelectorScreenPreview() {
    // The random UUIDs change on every render, which is harmless here because the keys only need
    // to be unique within one list.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // Two groups: the second is the active one. A tap on the first shows its player, on the
        // second opens the group manager.
        PlayerSelector.Screen(
            modifier = Modifier.fillMaxSize(),
            availableGroups =
                listOf(
                    GroupState.Selector(
                        groupId = UUID.randomUUID(),
                        systemNames = listOf("Pandora - Classical"),
                        title = "Classical",
                        action = GroupState.Selector.Action.ShowPlayer,
                    ),
                    GroupState.Selector(
                        groupId = UUID.randomUUID(),
                        systemNames = listOf("Spotify - The Weeknd"),
                        isActive = true,
                        title = "The Weeknd",
                        subtitle = "Starboy",
                        action = GroupState.Selector.Action.OpenGroupManager,
                    ),
                ),
            devicesToSetup = emptyList(),
            unavailableSystems = emptyList(),
            unavailableDevices = emptyList(),
            onClickSettings = {},
            onClickSetup = {},
            onClickSetupDevice = {},
            onClickPlayer = {},
            onClickPlayerCover = {},
            onClickPlayerAction = { _, _ -> },
            onClickUnavailableSystem = {},
            onClickUnavailableDevice = {},
        )
    }
}

/**
 * Stateful entry point that owns the view model and the command and installation listeners. By
 * default viewModel() takes the instance scoped to the nearest ViewModelStoreOwner, so
 * recompositions reuse the same view model.
 */
@Composable
internal fun PlayerSelector.Screen(
    modifier: Modifier = Modifier,
    viewModel: PlayerSelectorViewModel = viewModel(),
    onCommand: (PlayerSelector.Command) -> Unit,
) {
    // Each list is read through a delegated State, so a new emission recomposes only the readers
    // of that list. Collection pauses while the lifecycle is below STARTED.
    val availableGroups by viewModel.availableGroupStates.collectAsStateWithLifecycle()
    val devicesToSetup by viewModel.deviceToSetup.collectAsStateWithLifecycle()
    val unavailableSystems by viewModel.unavailableSystems.collectAsStateWithLifecycle()
    val unavailableDevices by viewModel.unavailableDevices.collectAsStateWithLifecycle()

    // Resolves to the stateless overload because the list arguments are given, and routes each UI
    // event straight to the view model.
    Screen(
        modifier = modifier,
        availableGroups = availableGroups,
        devicesToSetup = devicesToSetup,
        unavailableSystems = unavailableSystems,
        unavailableDevices = unavailableDevices,
        onClickSettings = viewModel::onClickSettings,
        onClickSetup = viewModel::onClickSetup,
        onClickSetupDevice = viewModel::onClickSetupDevice,
        onClickPlayer = viewModel::onClickPlayer,
        onClickPlayerCover = viewModel::onClickCover,
        onClickPlayerAction = viewModel::onClickPlayerAction,
        onClickUnavailableSystem = viewModel::onClickUnavailableSystem,
        onClickUnavailableDevice = viewModel::onClickUnavailableDevice,
    )

    // Event listener
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the effect restarts only if the owner changes.
    // repeatOnLifecycle cancels collectCommands when the lifecycle drops below STARTED and starts
    // it again on the next start.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectCommands(viewModel, onCommand)
        }
    }

    // Kept in its own effect so awaitLegacyInstallation runs alongside command collection. Placed
    // after collectCommands in the same block, it would start only once collectCommands returned.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            awaitLegacyInstallation(viewModel)
        }
    }
}

/**
 * Stateless layout driven only by its arguments, which lets the previews render it without a view
 * model.
 */
@Composable
internal fun PlayerSelector.Screen(
    modifier: Modifier = Modifier,
    availableGroups: List<GroupState.Selector>,
    devicesToSetup: List<PlayerSelector.DeviceToSetup>,
    unavailableSystems: List<PlayerSelector.UnavailableSystem>,
    unavailableDevices: List<PlayerSelector.UnavailableDevice>,
    onClickSettings: () -> Unit,
    onClickSetup: () -> Unit,
    onClickSetupDevice: (PlayerSelector.DeviceToSetup) -> Unit,
    onClickPlayer: (UUID) -> Unit,
    onClickPlayerCover: (UUID) -> Unit,
    onClickPlayerAction: (UUID, GroupState.Selector.Action) -> Unit,
    onClickUnavailableSystem: (PlayerSelector.UnavailableSystem) -> Unit,
    onClickUnavailableDevice: (PlayerSelector.UnavailableDevice) -> Unit,
) {
    // Items are centred and capped at 600 dp wide, with 16 dp between consecutive items.
    DevialetLazyColumnScaffold(
        modifier = modifier,
        contentMaxWidth = 600.dp,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        navigation = {
            DevialetNavigationBar(
                titleContent = { Text(text = stringResource(R.string.systemSelector_header)) },
                startContent = {
                    DevialetNavigationBar.IconButton(
                        painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_settings),
                        onClick = onClickSettings,
                    )
                },
            ) {
                // The add button appears only when groups exist. With no groups, the GoToSetup
                // item calls the same onClickSetup, so setup stays reachable in both states.
                if (availableGroups.isNotEmpty()) {
                    DevialetNavigationBar.IconButton(
                        painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_add),
                        onClick = onClickSetup,
                    )
                }
            }
        },
    ) {
        // Header
        item(key = "header", contentType = "header") {
            // The header is always the first item, and isPlayerListEmpty lets it switch to its
            // empty-state look.
            Header(
                modifier = Modifier.fillMaxWidth().padding(60.dp).animateItem(),
                isPlayerListEmpty = availableGroups.isEmpty(),
            )
        }

        // Content - Available Players Section
        if (availableGroups.isNotEmpty()) {
            // Fixed keys let the section headers keep their identity and animate when sections
            // appear or disappear.
            item(
                key = "section_available",
                contentType = "section",
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp).animateItem(),
                ) {
                    Text(text = "AVAILABLE PLAYERS", style = MaterialTheme.typography.labelLarge)
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp).padding(top = 8.dp))
                }
            }

            // Keys must be unique across the whole lazy list, and a duplicate makes Compose throw.
            // The "player_" prefix keeps group keys apart from the other sections, and a group
            // with id abc gets the key "player_abc". Two groups sharing a groupId would still
            // clash.
            items(
                count = availableGroups.size,
                key = { index -> "player_" + availableGroups[index].groupId },
                contentType = { "player" },
            ) { index ->
                val group = availableGroups[index]
                // The action sent on tap is the one in the state at composition time. In the
                // preview, tapping the second group's action passes OpenGroupManager with its
                // groupId.
                AvailableGroup(
                    state = group,
                    onClick = { onClickPlayer.invoke(group.groupId) },
                    onClickCover = { onClickPlayerCover.invoke(group.groupId) },
                    onClickAction = {
                        onClickPlayerAction.invoke(group.groupId, group.action)
                    },
                )
            }
        } else {
            // Shown instead of the player section only when availableGroups is empty.
            item(key = "setup", contentType = "setup") {
                GoToSetup(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().animateItem(),
                    onClick = { onClickSetup.invoke() },
                )
            }
        }

        // Content - Setup Section
        if (devicesToSetup.isNotEmpty()) {
            // Placed after the players or the setup entry, and only when at least one device waits
            // for setup.
            item(
                key = "section_setup",
                contentType = "section",
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp).animateItem(),
                ) {
                    Text(text = "SET UP", style = MaterialTheme.typography.labelLarge)
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp).padding(top = 8.dp))
                }
            }

            // Devices are keyed by serial, so two devices with the same serial would produce
            // duplicate keys.
            items(
                count = devicesToSetup.size,
                key = { index -> "setup_" + devicesToSetup[index].serial },
                contentType = { "device_to_setup" },
            ) { index ->
                val device = devicesToSetup[index]
                // Each row passes its own device object to onClickSetupDevice, not an index, so
                // the callback stays correct if the list reorders.
                PlayerSelector.DeviceToSetup(
                    deviceToSetup = device,
                    onClick = { onClickSetupDevice.invoke(device) },
                )
            }
        }

        // Content - Unavailable Section
        if (unavailableSystems.isNotEmpty() || unavailableDevices.isNotEmpty()) {
            // One shared header covers both unavailable lists and shows when either list has
            // entries. If, say, there are no systems but one device, the header and that single
            // device row appear.
            item(
                key = "section_unavailable",
                contentType = "section",
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp).animateItem(),
                ) {
                    Text(text = "UNAVAILABLE", style = MaterialTheme.typography.labelLarge)
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp).padding(top = 8.dp))
                }
            }

            // The "unavailable_system_" prefix differs from the device prefix, so a system id and
            // a device serial with the same text still get distinct keys.
            items(
                count = unavailableSystems.size,
                key = { index -> "unavailable_system_" + unavailableSystems[index].id },
                contentType = { "unavailable_system" },
            ) { index ->
                val system = unavailableSystems[index]
                PlayerSelector.UnavailableSystem(
                    system = system,
                    onClick = { onClickUnavailableSystem.invoke(system) },
                )
            }

            // Unavailable devices always come after unavailable systems under the same header. An
            // empty list here adds no items.
            items(
                count = unavailableDevices.size,
                key = { index -> "unavailable_device_" + unavailableDevices[index].serial },
                contentType = { "unavailable_device" },
            ) { index ->
                val device = unavailableDevices[index]
                // The tapped device is passed back whole, so the handler gets its full state
                // without looking it up.
                PlayerSelector.UnavailableDevice(
                    device = device,
                    onClick = { onClickUnavailableDevice.invoke(device) },
                )
            }
        }
    }
}
