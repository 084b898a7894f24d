/*
 * Draws the room-correction calibration screen from a five-value state enum. The stateful overload
 * reads that state from RoomCorrectionViewModel and sends the start action to the view model. It
 * also listens for one-off view-model commands and turns them into the host's mic dialog callback,
 * then hands everything to the stateless overload. The stateless overload takes the title,
 * description and optional top icon from the enum and sets what back does. It fills the flow-step
 * layout with a looping Lottie illustration under an overlay icon and with up to two action
 * buttons chosen by state. State changes animate the icon and buttons in and out instead of
 * swapping them at once.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import io.zalvaro.blaze.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionViewModel
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Groups the screen's State and Commands types under one name, next to the two CalibrationScreen
 * composables that share it.
 */
object CalibrationScreen {

    /**
     * Persistent screen state: each value maps to a title, a subtitle and an optional top icon,
     * and the when expressions below have no else branch, so a new value fails to compile until it
     * is mapped here.
     */
    enum class State {
        Intro,
        FoundCalibration,
        Calibrating,
        Failure,
        Success;

        @Composable
        fun topIcon(): Painter? = when (this) {
            Failure -> painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning)
            Intro, FoundCalibration, Calibrating, Success -> null
        }

        /**
         * Returns a string resource ID, not text; the caller resolves it with stringResource.
         */
        fun screenTitle(): Int = when (this) {
            Intro -> R.string.twixSettings_roomCorrection_intro_headline
            FoundCalibration -> R.string.twixSettings_roomCorrection_redo_headline
            Calibrating -> R.string.twixSettings_roomCorrection_progress_headline
            Failure -> R.string.twixSettings_roomCorrection_error_headline
            Success -> R.string.twixSettings_roomCorrection_success_headline
        }

        fun screenSubtitle(): Int = when (this) {
            Intro -> R.string.twixSettings_roomCorrection_intro_description
            FoundCalibration -> R.string.twixSettings_roomCorrection_redo_description
            Calibrating -> R.string.twixSettings_roomCorrection_progress_description
            Failure -> R.string.twixSettings_roomCorrection_error_description
            Success -> R.string.twixSettings_roomCorrection_success_description
        }
    }

    /**
     * One-off events sent by the view model, handled once rather than held like State.
     */
    enum class Commands {
        ShowMicsRequiredDialog
    }
}

/**
 * Drives the stateless overload with local state: pressing start shows Calibrating, waits 3000 ms,
 * then switches to Failure, so the button and icon transitions can be watched without a view
 * model.
 */
@Composable
private fun PreviewCalibrationScreen() {
    val scope = rememberCoroutineScope()
    // Held in remember so the coroutine's writes trigger recomposition.
    var state by remember { mutableStateOf(CalibrationScreen.State.Intro) }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CalibrationScreen(
            state = state,
            onExitScreen = {},
            onClickStartCalibration = {
                scope.launch {
                    state = CalibrationScreen.State.Calibrating
                    delay(3000)
                    state = CalibrationScreen.State.Failure
                }
            },
            onClickDeleteCalibration = {},
        )
    }
}

@Composable
fun CalibrationScreen(
    modifier: Modifier = Modifier,
    viewModel: RoomCorrectionViewModel = viewModel(),
    onExitScreen: () -> Unit,
    onShowDeletionDialog: () -> Unit,
    onShowMicsRequiredDialog: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value recomposes the delegated screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    CalibrationScreen(
        modifier = modifier,
        state = state,
        onExitScreen = onExitScreen,
        onClickStartCalibration = viewModel::startCalibration,
        onClickDeleteCalibration = onShowDeletionDialog,
    )

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on lifecycle and viewModel, so the collector restarts if either instance changes.
    LaunchedEffect(lifecycle, viewModel) {
        // repeatOnLifecycle cancels the collection when the owner drops below STARTED and starts a
        // fresh one when it returns, so dialog callbacks only fire while the screen is started.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.commands.collectLatest { command ->
                when (command) {
                    CalibrationScreen.Commands.ShowMicsRequiredDialog -> onShowMicsRequiredDialog()
                }
            }
        }
    }
}

@Composable
fun CalibrationScreen(
    modifier: Modifier = Modifier,
    state: CalibrationScreen.State,
    onExitScreen: () -> Unit,
    onClickStartCalibration: () -> Unit,
    onClickDeleteCalibration: () -> Unit,
) {
    // Back leaves the screen, except while calibrating where it does nothing.
    val backAction = when (state) {
        // Calibrating falls to the else branch and gives null, which the elvis turns into an empty
        // lambda; BackHandler therefore stays registered and swallows the press instead of letting
        // back navigate away.
        CalibrationScreen.State.Intro,
        CalibrationScreen.State.FoundCalibration,
        CalibrationScreen.State.Failure,
        CalibrationScreen.State.Success,
        -> onExitScreen
        else -> null
    } ?: {}

    BackHandler(onBack = backAction)
    // Title and description are looked up from the enum on every recomposition, so a state change
    // swaps the text at the same time as the illustration and buttons.
    DevialetFlowStep(
        modifier = modifier,
        title = stringResource(state.screenTitle()),
        description = stringResource(state.screenSubtitle()),
        topIcon = state.topIcon(),
        illustration = { Visualisation(state = state) },
        actions = {
            Actions(
                state = state,
                onClickExit = onExitScreen,
                onClickStartCalibration = onClickStartCalibration,
                onClickDeleteCalibration = onClickDeleteCalibration,
            )
        },
    )
}

/**
 * Intro shows the silence image over the animation, FoundCalibration and Success show a check,
 * Calibrating shows only the animation, and Failure shows neither.
 */
@Composable
private fun Visualisation(
    state: CalibrationScreen.State,
    modifier: Modifier = Modifier,
) {
    val showSilenceIcon = state == CalibrationScreen.State.Intro
    val showCheckIcon = state == CalibrationScreen.State.FoundCalibration
            || state == CalibrationScreen.State.Success
    val showIcon = showSilenceIcon || showCheckIcon
    // Keeps the last shown icon so the exit animation fades out the same image.
    var lastShowSilenceIcon by remember { mutableStateOf(showSilenceIcon) }
    // Updated only while an icon is visible; e.g. Intro to Calibrating makes showIcon false, so
    // this stays true and the fading-out content is still the silence image rather than flipping
    // to the check mid-exit.
    if (showIcon) lastShowSilenceIcon = showSilenceIcon
    Box(modifier = modifier) {
        // Failure removes the animation from composition, so going back to another state loads the
        // composition again and restarts it from the beginning.
        if (state != CalibrationScreen.State.Failure) {
            val busSplit by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.lottie_room_correction),
            )
            // Int.MAX_VALUE iterations makes the animation loop with no practical end, and
            // progress is passed as a lambda so this composable does not read the frame value
            // itself.
            val progress = animateLottieCompositionAsState(busSplit, iterations = Int.MAX_VALUE)
            LottieAnimation(
                composition = busSplit,
                progress = { progress.value },
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .fillMaxSize(),
            )
        }
        // Enters and exits with a fade combined with a scale from or to half size.
        AnimatedVisibility(
            visible = showIcon,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + scaleIn(initialScale = 0.5f),
            exit = fadeOut() + scaleOut(targetScale = 0.5f),
        ) {
            // Reads the remembered flag, not showSilenceIcon, so the image stays stable during the
            // exit animation.
            if (lastShowSilenceIcon) {
                // A 216 dp box with 56 dp padding on each side leaves 104 dp for the image, which
                // is then fitted into that area.
                Image(
                    painter = painterResource(id = R.drawable.ico_room_correction_silence),
                    contentDescription = null,
                    modifier = Modifier
                        .size(216.dp)
                        .padding(56.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
            else {
                Icon(
                    painter = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_check),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            }
        }
    }
}

/**
 * A primary button slot above a secondary slot, each shown or hidden by state with a fade, scale
 * and height animation.
 */
@Composable
private fun Actions(
    state: CalibrationScreen.State,
    onClickExit: () -> Unit,
    onClickStartCalibration: () -> Unit,
    onClickDeleteCalibration: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy with Alignment.Bottom puts 8 dp between the buttons and pushes them to the bottom
    // of the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.Bottom,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Visible in every state but Calibrating: Intro, FoundCalibration and Failure start
        // calibration, each with its own label, while Success exits.
        AnimatedVisibility(
            visible = state != CalibrationScreen.State.Calibrating,
            enter = fadeIn() + scaleIn(initialScale = 0f) + expandVertically(),
            exit = fadeOut() + scaleOut(targetScale = 0f) + shrinkVertically(),
        ) {
            when (state) {
                CalibrationScreen.State.Intro -> DevialetBoldButton(
                    onClick = onClickStartCalibration,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.twixSettings_roomCorrection_intro_confirmButton),
                )
                CalibrationScreen.State.FoundCalibration -> DevialetBoldButton(
                    onClick = onClickStartCalibration,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.twixSettings_roomCorrection_redo_confirmButton),
                )
                CalibrationScreen.State.Calibrating -> Unit
                CalibrationScreen.State.Failure -> DevialetBoldButton(
                    onClick = onClickStartCalibration,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.twixSettings_roomCorrection_error_retryButton),
                )
                // Success is the only primary button wired to exit instead of start.
                CalibrationScreen.State.Success -> DevialetBoldButton(
                    onClick = onClickExit,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.twixSettings_roomCorrection_success_finishButton),
                )
            }
        }
        // Visible only for FoundCalibration, where it offers deletion, and for Failure, where it
        // offers skipping.
        AnimatedVisibility(
            visible = state == CalibrationScreen.State.FoundCalibration || state == CalibrationScreen.State.Failure,
            enter = fadeIn() + scaleIn(initialScale = 0f) + expandVertically(),
            exit = fadeOut() + scaleOut(targetScale = 0f) + shrinkVertically(),
        ) {
            when (state) {
                CalibrationScreen.State.Intro -> Unit
                CalibrationScreen.State.FoundCalibration -> DevialetTintedButton(
                    onClick = onClickDeleteCalibration,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.twixSettings_roomCorrection_redo_deleteButton),
                )
                // Skip leaves the screen through the same exit callback as back and the Success
                // button.
                CalibrationScreen.State.Failure -> DevialetTintedButton(
                    onClick = onClickExit,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.generic_button_skip),
                )
                CalibrationScreen.State.Calibrating -> Unit
                CalibrationScreen.State.Success -> Unit
            }
        }
    }
}
