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

object PlayerControllerScreen {
    /**
     * Fade and slide share one duration and delay, so they start and end together. With the
     * default offset of { 0 } the content only fades in and does not move.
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
     * Mirrors customSlideIn. With the default offset of { 0 } the content only fades out and does
     * not move.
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
     * With clip = false, content can draw outside the animating bounds while the size changes.
     */
    fun customResize(
        clip: Boolean = false,
        durationMs: Int = 800,
        delayMs: Int = 300,
        easing: Easing = FastOutSlowInEasing,
    ): SizeTransform {
        // The lambda ignores the initial and target sizes, so growing and shrinking use the same
        // tween. With the defaults, a resize waits 300 ms and then runs for 800 ms.
        return SizeTransform(clip) { _, _ ->
            tween(
                durationMillis = durationMs,
                delayMillis = delayMs,
                easing = easing
            )
        }
    }

    sealed interface Title {
        data class GroupName(val name: String) : Title
        data object Multiroom : Title
    }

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

    data class Battery(val charge: Int, val charging: Boolean)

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

    sealed interface NightMode {
        /**
         * Declared on the interface so the type can be read without first matching Enabled or
         * Disabled.
         */
        val type: Type

        data class Enabled(override val type: Type) : NightMode
        data class Disabled(override val type: Type) : NightMode

        enum class Type { Overlay, Legacy }
    }

    sealed interface Modes {
        data object None : Modes
        data object Neutral : Modes
        /**
         * Grouping the multichannel formats under one sub-interface lets a single is MultiChannel
         * check cover all five.
         */
        sealed interface MultiChannel : Modes
        data object MultiChannelPCM : MultiChannel
        data object DolbyDigital : MultiChannel
        data object DolbyDigitalPlus : MultiChannel
        data object DolbyTrueHD : MultiChannel
        data object DolbyAtmos : MultiChannel

        data class Configurable(val available: List<RenderingModes.Mode>, val current: RenderingModes.Mode) : Modes
    }

    sealed interface VolumeControl {
        data object Single : VolumeControl
        data class Multiroom(val groupId: UUID, val systems: List<Pair<UUID, String>>) : VolumeControl
    }
}
