/*
 * Shows the ADH calibration steps from the state flow of `ADHCalibrationViewModel`.
 * `collectAsStateWithLifecycle` collects that flow, and each new `State` recomposes the screen.
 * The current state picks the title and description, the checkmark, the spinner, and the bottom
 * button's label, action and enabled flag. The button calls `startCalibration` only from
 * `Uncalibrated` and `disableCalibration` from every other state in which it appears.
 */
package io.zalvaro.blaze.home.settings.adhcalibration.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationViewModel
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetCircularProgress
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Holds the screen's `State` and `Commands` enums under the same name as the composable.
 */
object ADHCalibrationScreen {
    /**
     * `Uncalibrated` shows the start texts and start button. `Calibrating` shows the progress
     * title, an empty description, a spinner and no button. `Calibrated` shows the done texts, the
     * checkmark and an enabled reset button. `Erasing` shows the done texts, a spinner and the
     * reset button disabled.
     */
    enum class State { Uncalibrated, Calibrating, Calibrated, Erasing }

    enum class Commands { DisplayErrorToast }
}

/**
 * Start, progress and done steps of the ADH calibration. The button starts the calibration while
 * uncalibrated and resets it once calibrated; it is held disabled while the request runs.
 */
@Composable
fun ADHCalibrationScreen(
    modifier: Modifier = Modifier,
    model: ADHCalibrationViewModel,
    onBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below `STARTED`, so the screen may miss
    // intermediate states but picks up the latest one when it resumes.
    val state by model.state.collectAsStateWithLifecycle()

    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_adh_header),
                onClickBack = onBack,
            )
        },
        actions = {
            // No button while calibrating; while erasing the reset button stays, disabled.
            val uncalibrated = state == ADHCalibrationScreen.State.Uncalibrated
            if (state != ADHCalibrationScreen.State.Calibrating) {
                // The action is chosen when the button is composed. For example, `Calibrated`
                // gives `disableCalibration` with the reset label, and `Erasing` keeps that label
                // and action but disables the button.
                DevialetBoldButton(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    enabled = state != ADHCalibrationScreen.State.Erasing,
                    onClick = if (uncalibrated) model::startCalibration else model::disableCalibration,
                    text = stringResource(
                        if (uncalibrated) R.string.systemSettings_adh_startButton
                        else R.string.systemSettings_adh_done_resetButton
                    ),
                )
            }
        },
    ) {
        // The texts are built as one `Pair` so that `AnimatedContent` animates only when the
        // pair's value changes. Going from `Calibrated` to `Erasing` yields an equal pair, so the
        // text does not transition.
        val texts = when (state) {
            ADHCalibrationScreen.State.Uncalibrated ->
                stringResource(R.string.systemSettings_adh_startTitle) to
                    stringResource(R.string.systemSettings_adh_startDescription)
            ADHCalibrationScreen.State.Calibrating ->
                stringResource(R.string.systemSettings_adh_progressTitle) to ""
            ADHCalibrationScreen.State.Calibrated,
            ADHCalibrationScreen.State.Erasing ->
                stringResource(R.string.systemSettings_adh_doneTitle) to
                    stringResource(R.string.systemSettings_adh_doneDescription)
        }
        AnimatedContent(targetState = texts, label = "ADHCalibrationTexts") { (title, description) ->
            DevialetTitleAndDescription(Modifier.fillMaxWidth(), title, description)
        }
        // The checkmark is shown only in `Calibrated`, so it fades out as soon as erasing begins.
        AnimatedVisibility(visible = state == ADHCalibrationScreen.State.Calibrated) {
            Image(
                imageVector = Icons.Filled.Done,
                contentDescription = null,
                modifier = Modifier
                    .size(92.dp)
                    .border(1.dp, DevialetTheme.colorScheme.iconSecondary, CircleShape)
                    .padding(24.dp),
                colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
            )
        }
        // The spinner covers both running requests, calibrating and erasing.
        if (state == ADHCalibrationScreen.State.Calibrating || state == ADHCalibrationScreen.State.Erasing) {
            DevialetCircularProgress(modifier = Modifier.size(48.dp))
        }
    }
}
