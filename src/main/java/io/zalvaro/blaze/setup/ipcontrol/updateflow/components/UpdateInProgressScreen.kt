/*
 * Shows the progress of a device update. The view-model overload collects the view model's update
 * state with lifecycle awareness and hands each value to the stateless overload. The stateless
 * overload lays out a centred headline and description, then an 80 dp progress ring, then an
 * uppercase phase label. The ring shows a percentage only while downloading and spins
 * indeterminately otherwise. A preview cycles through sample states on a timer.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateInProgressViewModel
import io.zalvaro.compose.component.DevialetCircularProgress
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Recomposes whenever the view model emits a new state. By default collectAsStateWithLifecycle
 * only collects while the lifecycle is at least STARTED.
 */
@Composable
fun UpdateInProgressScreen(viewModel: IPCUpdateInProgressViewModel) {
    val deviceUpdateState by viewModel.deviceUpdateState.collectAsStateWithLifecycle()

    UpdateInProgressScreen(deviceUpdateState)
}

/**
 * Depends only on the state passed in, so the preview below can call it directly without a view
 * model.
 */
@Composable
fun UpdateInProgressScreen(state: DeviceUpdateState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 108.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                style = DevialetTheme.typography.headline,
                text = stringResource(R.string.setup_updateProgress_headline),
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                style = DevialetTheme.typography.body2,
                text = stringResource(R.string.setup_updateProgress_description),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
            )
        }

        Box(modifier = Modifier.padding(bottom = 40.dp).size(80.dp), contentAlignment = Alignment.Center) {
            // The safe cast gives null for every state other than Downloading, and null selects
            // the indeterminate branch below.
            val progress = (state as? DeviceUpdateState.Downloading)?.progress

            if (progress != null) {
                // Progress is read as a whole percentage, so a value of 45 becomes a fraction of
                // 0.45 for the ring.
                DevialetCircularProgress(progress = { progress.toFloat() / 100f }, modifier = Modifier.fillMaxSize())

                // Shows the raw integer with a percent sign, e.g. "45 %", centred inside the ring
                // by the Box's content alignment.
                Text(
                    style = DevialetTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    text = progress.toString() + " %",
                    color = DevialetTheme.colorScheme.primary,
                )
            } else {
                DevialetCircularProgress(modifier = Modifier.fillMaxSize())
            }
        }

        // Installing and Updating share one label. Any other state gives an empty string, so the
        // label row is still laid out but shows no text.
        val updateProgressText = when (state) {
            is DeviceUpdateState.Downloading -> stringResource(R.string.setup_updateProgress_downloading)
            is DeviceUpdateState.Verifying -> stringResource(R.string.setup_updateProgress_verifying)

            is DeviceUpdateState.Installing,
            is DeviceUpdateState.Updating,
            -> stringResource(R.string.setup_updateProgress_installing)

            else -> ""
        }

        // Kotlin's uppercase() is locale-invariant, so the label's casing does not depend on the
        // device locale.
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = DevialetTheme.typography.navigation,
            text = updateProgressText.uppercase(),
            color = DevialetTheme.colorScheme.contentVariant,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun PreviewUpdateInProgressScreen() {
    // Preview-only state that starts at 0 % so the screen opens in its determinate look.
    val state = remember { mutableStateOf<DeviceUpdateState>(DeviceUpdateState.Downloading(progress = 0)) }
    DevialetElevatedCard(modifier = Modifier.background(DevialetTheme.colorScheme.screenBackground).padding(16.dp)) {
        UpdateInProgressScreen(state.value)
    }
    // Keyed on Unit, so it starts once when the preview enters composition. The loop ends when the
    // preview leaves composition and the coroutine is cancelled.
    LaunchedEffect(Unit) {
        while (isActive) {
            (0..10).forEach {
                // Steps progress through 0, 10, … 100 at 500 ms intervals, so one pass of
                // downloading takes about 5.5 s.
                delay(500)
                state.value = DeviceUpdateState.Downloading(progress = it * 10)
            }
            delay(1000)
            // After 1 s at 100 %, switches to verifying, which shows the indeterminate ring and
            // the verifying label.
            state.value = DeviceUpdateState.Verifying
            delay(2000)
            state.value = DeviceUpdateState.Installing
            // Holds Installing for 2 s before the outer loop restarts the download at 0.
            delay(2000)
        }
    }
}
