/*
 * Shows and edits the manual latency of an audio system in Compose. The stateful overload collects
 * the view model's latency and Bluetooth-warning flows and passes them, with a setter, to the
 * stateless overload that draws the UI. It also closes the screen when the view model reports the
 * system lost while the screen is started. The stateless overload draws its controls only when the
 * latency is Latency.Manual, so it holds no state of its own. The preview drives that stateless
 * overload with local state in place of a view model.
 */
package io.zalvaro.blaze.home.settings.systemlatency

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.audio.model.Latency
import io.zalvaro.materialgirl.component.DevialetBanner
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Stateful entry point: callers pass only exitScreen, and the view model defaults to the instance
 * that viewModel() resolves for the current owner.
 */
@Composable
fun SystemLatencyScreen(
    modifier: Modifier = Modifier,
    viewModel: SystemLatencyViewModel = viewModel(),
    exitScreen: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // stop updating in the background and resume on return.
    val latency by viewModel.systemLatency.collectAsStateWithLifecycle()
    val showBluetoothWarning by viewModel.showBluetoothWarning.collectAsStateWithLifecycle()

    // remember keyed on viewModel keeps one setLatency function reference across recompositions,
    // so the lambda handed down stays the same until the view model changes.
    SystemLatencyScreen(
        modifier = modifier,
        latency = latency,
        showBluetoothWarning = showBluetoothWarning,
        onSetLatency = remember(viewModel) { viewModel::setLatency },
        onClickBack = exitScreen,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Leave the screen as soon as the system is lost while started
    LaunchedEffect(lifecycleOwner, viewModel) {
        // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and starts
        // it again on return, so the wait for system loss is restarted on each return and never
        // runs in the background.
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            viewModel.awaitSystemLoss()
            // Runs only after awaitSystemLoss returns, and only while still started, because a
            // cancelled wait never reaches this line.
            exitScreen()
        }
    }
}

@Composable
fun SystemLatencyScreen(
    modifier: Modifier = Modifier,
    latency: Latency?,
    showBluetoothWarning: Boolean,
    onSetLatency: (Int) -> Unit,
    onClickBack: () -> Unit,
) {
    // System back goes through the same callback as the navigation bar's back arrow, so both leave
    // the screen the same way.
    BackHandler(onBack = onClickBack)
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = { 
            DevialetNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.systemSettings_lowLatency_header2),
                onClickBack = onClickBack,
            )
        },
        contentVerticalArrangement = Arrangement.spacedBy(space = 12.dp, alignment = Alignment.Top),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // Only a Manual latency shows content; null or any other Latency value leaves just the
        // navigation bar in the scaffold.
        when (latency) {
            is Latency.Manual -> {
                Text(
                    modifier = Modifier.padding(bottom = 20.dp),
                    text = stringResource(R.string.systemSettings_lowLatency_description),
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.body2,
                )
                // The banner animates in and out as showBluetoothWarning flips, so the content
                // below it slides rather than jumps.
                AnimatedVisibility(showBluetoothWarning, label = "bluetoothWarningLabel") {
                    DevialetBanner(
                        title = stringResource(R.string.settingslatency_bluetoothConnexionBanner_title),
                        subtitle = stringResource(R.string.settingslatency_bluetoothConnexionBanner_description),
                        icon = { Icon(painterResource(io.zalvaro.materialgirl.R.drawable.ico_bluetooth_audio), contentDescription = null) },
                    )
                }
                DevialetSection(modifier = Modifier.fillMaxWidth()) { 
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The rewind icon resets by sending latency.defaultValue through
                        // onSetLatency, the same path the slider uses. With the preview's values
                        // it moves current from 250 to 200.
                        DevialetListItem(
                            modifier = Modifier.fillMaxSize(),
                            title = stringResource(R.string.systemSettings_lowLatency_header2),
                            endContent = {
                                DevialetListItem.EndIcon(
                                    painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_rewind),
                                    onClick = { onSetLatency(latency.defaultValue) },
                                )
                            },
                        )
                        // The steps value is (last - first) / 10 - 1 in integer arithmetic. For
                        // the preview's range 0..1000 that is 1000 / 10 - 1 = 99.
                        DevialetSlider(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
                                .fillMaxWidth(),
                            value = latency.current,
                            range = latency.range,
                            steps = (latency.range.last - latency.range.first) / 10 - 1,
                            thumb = { DevialetSlider.SmallThumb() },
                            valueLabel = { DevialetSlider.ValueLabel("$it ms") },
                            minValueLabel = { DevialetSlider.MinValueLabel(stringResource(R.string.systemSettings_lowLatency_productItemDescription1)) },
                            maxValueLabel = { DevialetSlider.MaxValueLabel(stringResource(R.string.systemSettings_lowLatency_productItemDescription2)) },
                            onValueChanged = onSetLatency,
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

@Preview
@Composable
private fun PreviewSystemLatencyScreen() {
    // The preview starts at 250 in 0..1000 with a default of 200. Each onSetLatency call copies
    // the state with a new current, so dragging the slider and pressing reset both recompose the
    // preview.
    var state by remember { mutableStateOf(Latency.Manual(current = 250, range = 0..1000, defaultValue = 200)) }
    // The dark color scheme wraps the screen so the preview renders with theme typography and
    // colors.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SystemLatencyScreen(
            modifier = Modifier.devialetFullScreenPage(),
            latency = state,
            showBluetoothWarning = true,
            onSetLatency = { state = state.copy(current = it) },
            onClickBack = {},
        )
    }
}
