/*
 * Builds a Compose player controller screen. The object holds shared animation helpers and the UI
 * state models. The stateful Screen collects every view model flow with lifecycle awareness. It
 * routes back and multichannel-info taps to the caller's onCommand and all other actions to view
 * model methods, then hands everything to the stateless Screen for layout. While the lifecycle is
 * at least STARTED, three separate coroutines run collectCommands, exitOnGroupLoss and
 * notifyScreenDisplayed, and each restarts whenever the lifecycle re-enters STARTED.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.home.controller.PlayerControllerViewModel
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.Battery
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.Command
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.Modes
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.NightMode
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.Volume
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.VolumeControl
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.materialgirl.component.DevialetScaffold
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.verticalGradientFade
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.roundToInt

/**
 * Acts as a namespace: the Screen composables are extension functions on this object, so callers
 * write PlayerControllerScreen.Screen, and the nested models are imported by short name elsewhere
 * in the file.
 */
object PlayerControllerScreen {
    /**
     * Adds a fade from alpha 0 to a vertical slide, both driven by tweens with the same duration
     * and delay so they start and end together, with separate easings. initialOffsetY receives the
     * content height in pixels and returns the start offset. The default of 0 gives a pure fade,
     * while { slideOffset } with 80px starts the content 80px below its final spot.
     */
    fun customSlideIn(
        initialOffsetY: (Int) -> Int = { 0 },
        durationMs: Int = 800,
        delayMs: Int = 0,
        fadeEasing: Easing = LinearEasing,
        slideEasing: Easing = FastOutSlowInEasing,
    ) = fadeIn(
        animationSpec = tween(
            durationMillis = durationMs,
            delayMillis = delayMs,
            easing = fadeEasing
        ),
        initialAlpha = 0.0f
    ) + slideInVertically(
        animationSpec = tween(
            durationMillis = durationMs,
            delayMillis = delayMs,
            easing = slideEasing,
        ),
        initialOffsetY = initialOffsetY
    )

    /**
     * Mirror of customSlideIn: fades to alpha 0 while sliding to targetOffsetY. A negative offset
     * moves the content up as it leaves, and the default of 0 makes it a fade only.
     */
    fun customSlideOut(
        targetOffsetY: (Int) -> Int = { 0 },
        durationMs: Int = 800,
        delayMs: Int = 0,
        fadeEasing: Easing = LinearEasing,
        slideEasing: Easing = FastOutSlowInEasing,
    ) = fadeOut(
        animationSpec = tween(
            durationMillis = durationMs,
            delayMillis = delayMs,
            easing = fadeEasing
        ),
        targetAlpha = 0.0f
    ) + slideOutVertically(
        animationSpec = tween(
            durationMillis = durationMs,
            delayMillis = delayMs,
            easing = slideEasing
        ),
        targetOffsetY = targetOffsetY
    )

    /**
     * The lambda ignores both the initial and target sizes, so every resize uses the same tween.
     * The default 300ms delay holds the container at its old size while the default 800ms fades
     * are already running. With clip false, content is not clipped to the animating bounds while
     * they resize.
     */
    fun customResize(
        clip: Boolean = false,
        durationMs: Int = 800,
        delayMs: Int = 300,
        easing: Easing = FastOutSlowInEasing,
    ): SizeTransform {
        return SizeTransform(clip) { _, _ ->
            tween(
                durationMillis = durationMs,
                delayMillis = delayMs,
                easing = easing
            )
        }
    }

    /**
     * Either a named group or the multiroom case.
     */
    sealed interface Title {
        data class GroupName(val name: String) : Title
        data object Multiroom : Title
    }

    /**
     * Requests handled by the caller through onCommand. In this file only ExitScreen and
     * ShowMultichannelInfo are constructed, by the stateless screen's back and multichannel-info
     * callbacks.
     */
    sealed interface Command {
        data class OpenSystemSettings(val systemId: UUID) : Command
        data class OpenGroupSettings(val groupId: UUID) : Command
        data class OpenSourceSelection(val groupId: UUID) : Command
        data class ShowEqualizer(val systemId: UUID) : Command
        data class ShowNightModeInfo(val nightModeType: NightMode.Type) : Command
        data object ShowMultichannelInfo : Command
        data object OpenSpotify : Command
        data object ExitScreen : Command
    }

    /**
     * charge is a plain Int; no range is enforced here.
     */
    data class Battery(val charge: Int, val charging: Boolean)

    /**
     * volume is nullable, so consumers must cope with a missing level. volumeRange and maxVolume
     * are kept as separate fields, and volumeType is passed back alongside the value through
     * onSetVolume.
     */
    data class Volume(
        val targetNodeId: UUID,
        val volume: Float?,
        val volumeRange: ClosedFloatingPointRange<Float>,
        val maxVolume: Float,
        val volumeType: Type,
        val productTypes: List<ProductType>,
    ) {
        enum class Type { Percent, Decibel }
    }

    /**
     * Both variants carry the type, so the toggle callback and ShowNightModeInfo can always tell
     * Overlay from Legacy whatever the enabled state.
     */
    sealed interface NightMode {
        val type: Type

        data class Enabled(override val type: Type) : NightMode
        data class Disabled(override val type: Type) : NightMode

        enum class Type { Overlay, Legacy }
    }

    /**
     * The MultiChannel sub-interface lets a single `is MultiChannel` check cover all five
     * multichannel formats. Configurable carries the selectable modes along with the current one.
     */
    sealed interface Modes {
        data object None : Modes
        data object Neutral : Modes
        sealed interface MultiChannel : Modes
        data object MultiChannelPCM : MultiChannel
        data object DolbyDigital : MultiChannel
        data object DolbyDigitalPlus : MultiChannel
        data object DolbyTrueHD : MultiChannel
        data object DolbyAtmos : MultiChannel

        data class Configurable(val available: List<RenderingModes.Mode>, val current: RenderingModes.Mode) : Modes
    }

    /**
     * Single has no UI of its own: the AnimatedContent below renders nothing for it. Multiroom
     * lists systems as UUID and String pairs.
     */
    sealed interface VolumeControl {
        data object Single : VolumeControl
        data class Multiroom(val groupId: UUID, val systems: List<Pair<UUID, String>>) : VolumeControl
    }
}

/**
 * Calls the stateful Screen, so the preview obtains its view model through the default viewModel()
 * and discards every command.
 */
@Preview
@Composable
private fun PreviewPlayerControllerScreen() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        PlayerControllerScreen.Screen(
            onCommand = {},
        )
    }
}

/**
 * Stateful entry point: it turns view model flows into state and view model methods into callbacks
 * for the stateless overload below.
 */
@Composable
fun PlayerControllerScreen.Screen(
    modifier: Modifier = Modifier,
    viewModel: PlayerControllerViewModel = viewModel(),
    onCommand: (Command) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // the last value, so the UI shows stale state rather than nothing after returning.
    val title by viewModel.title.collectAsStateWithLifecycle()
    val activeNodeId by viewModel.activeNodeId.collectAsStateWithLifecycle()
    val volumeControls by viewModel.volumeControls.collectAsStateWithLifecycle()
    val volume by viewModel.volume.collectAsStateWithLifecycle()
    val battery by viewModel.battery.collectAsStateWithLifecycle()
    val playbackActions by viewModel.playbackActions.collectAsStateWithLifecycle()
    val modes by viewModel.modes.collectAsStateWithLifecycle()
    val equalizerPreset by viewModel.equalizerPreset.collectAsStateWithLifecycle()
    val nightMode by viewModel.nightMode.collectAsStateWithLifecycle()
    val muted by viewModel.muted.collectAsStateWithLifecycle()
    val nowPlaying by viewModel.nowPlaying.collectAsStateWithLifecycle()

    // Only ExitScreen and ShowMultichannelInfo go straight to the caller; every other interaction
    // is a method reference on the view model.
    Screen(
        modifier = modifier,
        title = title,
        activeNodeId = activeNodeId,
        volumeControls = volumeControls,
        volume = volume,
        battery = battery,
        playbackActions = playbackActions,
        modes = modes,
        equalizerPreset = equalizerPreset,
        nightMode = nightMode,
        muted = muted,
        nowPlaying = nowPlaying,
        onClickBack = { onCommand(Command.ExitScreen) },
        onClickSettings = viewModel::onClickSettings,
        onSetActiveNode = viewModel::onSetActiveNode,
        onSetVolume = viewModel::setVolume,
        onClickPlaybackAction = viewModel::onPlaybackAction,
        onSetRenderingMode = viewModel::onSetRenderingMode,
        onClickMultichannelInfo = { onCommand(Command.ShowMultichannelInfo) },
        onClickDisableNeutralMode = viewModel::onDisableNeutralMode,
        onClickEqualizer = viewModel::onClickEqualizer,
        onToggleNightMode = viewModel::onToggleNightMode,
        onToggleMute = viewModel::onToggleMute,
        onClickSourceIcon = viewModel::onClickSourceIcon,
        onClickSourceSelection = viewModel::onClickSourceSelection,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so the effect relaunches if the owner changes. repeatOnLifecycle
    // cancels the block when the lifecycle drops below STARTED and starts it again on return, so
    // collectCommands must tolerate being restarted.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectCommands(viewModel, onCommand)
        }
    }
    // Kept in its own LaunchedEffect so it runs concurrently. In one shared block, a call that
    // suspends indefinitely would stop the next call from ever starting.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            exitOnGroupLoss(viewModel, onCommand)
        }
    }
    // Like the two effects above, this restarts on every return to STARTED, so
    // notifyScreenDisplayed runs again each time the screen comes back to the foreground.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            notifyScreenDisplayed(viewModel)
        }
    }
}

/**
 * Stateless overload: it holds no state except the scroll position and derives every visibility
 * choice from its parameters, chiefly whether nowPlaying is null.
 */
@Composable
fun PlayerControllerScreen.Screen(
    modifier: Modifier = Modifier,
    title: PlayerControllerScreen.Title,
    activeNodeId: UUID,
    volumeControls: VolumeControl,
    volume: Volume,
    battery: Battery?,
    playbackActions: GroupState.PlaybackActions?,
    modes: Modes,
    equalizerPreset: EqualizerState.Preset?,
    nightMode: NightMode?,
    muted: Boolean,
    nowPlaying: GroupState.NowPlaying?,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    onSetActiveNode: (UUID) -> Unit,
    onSetVolume: (Float, Volume.Type) -> Unit,
    onClickPlaybackAction: (GroupState.PlaybackAction) -> Unit,
    onSetRenderingMode: (RenderingModes.Mode) -> Unit,
    onClickMultichannelInfo: () -> Unit,
    onClickDisableNeutralMode: () -> Unit,
    onClickEqualizer: () -> Unit,
    onToggleNightMode: (Boolean, NightMode.Type) -> Unit,
    onToggleMute: (Boolean) -> Unit,
    onClickSourceIcon: () -> Unit,
    onClickSourceSelection: () -> Unit,
) {
    // Slide distance in pixels used by the content transitions below
    val slideOffset = with(LocalDensity.current) {
        // For example, at density 2.75 40dp is 110f, which rounds to 110px.
        40.dp.toPx().roundToInt()
    }
    // In the content Column, bottom padding by actionsHeight comes first and keeps content above
    // the actions slot. The gradient fade sits before verticalScroll, so it stays on the viewport
    // edges instead of scrolling away. The top padding is inside the scroll, so content starts
    // below the navigation but can scroll under it.
    DevialetScaffold(
        modifier = modifier,
        navigation = {
            NavigationBar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                onClickBack = onClickBack,
                onClickSettings = onClickSettings,
            )
        },
        actions = {
            NowPlaying(
                modifier = Modifier.fillMaxWidth(),
                nowPlaying = nowPlaying,
                onClickSourceIcon = onClickSourceIcon,
                onClickSourceSelection = onClickSourceSelection,
            )
        },
    ) { layoutInfo ->
        Column(
            modifier = Modifier
                .padding(bottom = layoutInfo.actionsHeight)
                .fillMaxSize()
                .verticalGradientFade(layoutInfo.topPadding, 16.dp)
                .verticalScroll(rememberScrollState())
                .padding(
                    top = layoutInfo.topPadding,
                    bottom = 32.dp,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The target is a data class, so any change inside Multiroom, such as a different
            // systems list, also triggers a transition. Switching to Single fades the selector
            // out, then collapses the height after the 300ms resize delay.
            AnimatedContent(
                targetState = volumeControls,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = {
                    fadeIn() togetherWith fadeOut() using customResize()
                },
                contentAlignment = Alignment.TopCenter,
            ) { volumes ->
                if (volumes is VolumeControl.Multiroom) {
                    // The pill selection comes from activeNodeId, and a tap reports the node
                    // through onSetActiveNode.
                    MultiroomControl(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        controls = volumes,
                        activeNodeId = activeNodeId,
                        onSelectedNode = onSetActiveNode,
                    )
                }
            }

            // weight(1f, fill = false) lets this block take at most the remaining height without
            // forcing it to fill. The surrounding SpaceBetween then pushes the multiroom selector
            // and the audio controls to the edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // aspectRatio with matchHeightConstraintsFirst false tries a square sized from the
                // width first. The non-filling weight caps its height, so on short screens the
                // knob shrinks instead of overflowing.
                VolumeKnob(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 36.dp)
                        .weight(1f, fill = false)
                        .aspectRatio(1f, matchHeightConstraintsFirst = false),
                    volume = volume,
                    muted = muted,
                    battery = battery,
                    awaitingSource = nowPlaying == null,
                    onSetVolume = onSetVolume,
                )

                // When the empty state arrives, both offsets are 0, so the change is a cross-fade.
                // When playback returns, the actions rise from slideOffset below over 400ms while
                // the placeholder moves up by slideOffset over the default 800ms. With slideOffset
                // 110, that is 110px up and -110px away.
                AnimatedContent(
                    targetState = nowPlaying == null,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = {
                        val showEmptyState = targetState
                        customSlideIn({ if (showEmptyState) 0 else slideOffset }, durationMs = 400) togetherWith
                            customSlideOut({ if (showEmptyState) 0 else -slideOffset }) using customResize()
                    },
                    contentAlignment = Alignment.TopCenter,
                ) { showEmptyState ->
                    if (showEmptyState) {
                        // Shown only when nowPlaying is null, matching the knob's awaitingSource
                        // flag.
                        DevialetTitleAndDescription(
                            modifier = Modifier
                                .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                                .fillMaxWidth(),
                            title = stringResource(R.string.playerController_noSourcesPlaceholder_title),
                            description = stringResource(R.string.playerController_noSourcesPlaceholder_description),
                        )
                    } else {
                        // Only nowPlaying is checked, so playbackActions may still be null here
                        // and PlaybackActions receives it as is.
                        PlaybackActions(
                            modifier = Modifier
                                .padding(horizontal = 36.dp)
                                .fillMaxWidth(),
                            actions = playbackActions,
                            onClickAction = onClickPlaybackAction,
                        )
                    }
                }
            }

            // Audio controls exist only while something is playing. They enter from slideOffset
            // below over 500ms and leave with a plain 800ms fade. BottomCenter alignment keeps
            // them anchored to the bottom while the height animates.
            AnimatedContent(
                targetState = nowPlaying != null,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = {
                    customSlideIn({ slideOffset }, durationMs = 500) togetherWith
                        customSlideOut() using customResize()
                },
                contentAlignment = Alignment.BottomCenter,
            ) { showControls ->
                if (showControls) {
                    // The arguments are positional, so their order must match AudioControls'
                    // parameter order. Several callbacks share the type () -> Unit, and a reorder
                    // on either side would swap them without a compile error.
                    AudioControls(
                        Modifier
                            .padding(start = 36.dp, end = 36.dp)
                            .fillMaxWidth(),
                        modes,
                        nightMode,
                        muted,
                        equalizerPreset,
                        onClickDisableNeutralMode,
                        onClickMultichannelInfo,
                        onSetRenderingMode,
                        onToggleNightMode,
                        onToggleMute,
                        onClickEqualizer,
                    )
                }
            }
        }
    }
}
