/*
 * Renders the player's volume knob and the content inside it from a Volume state, a mute flag,
 * optional battery data and an awaiting-source flag. VolumeKnob shares one interaction source with
 * DevialetKnob to detect dragging, and gives a haptic tick when the rounded volume changes during
 * a drag. Knob movements are sent back through onSetVolume, tagged with the current volume type.
 * VolumeDisplay picks the centre label.
 */
package io.zalvaro.blaze.home.controller.component

import io.zalvaro.blaze.common.compose.component.DevialetImageStack
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.materialgirl.component.DevialetKnob
import io.zalvaro.materialgirl.component.DevialetSmallBatteryIndicator
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.roundToInt

@Composable
internal fun PlayerControllerScreen.VolumeKnob(
  modifier: Modifier = Modifier,
  volume: PlayerControllerScreen.Volume,
  muted: Boolean,
  battery: PlayerControllerScreen.Battery?,
  awaitingSource: Boolean,
  onSetVolume: (value: Float, volumeType: PlayerControllerScreen.Volume.Type) -> Unit,
) {
  // Remembered so the same source survives recomposition and the drag state collected from it
  // stays continuous.
  val dragInteraction = remember {
    MutableInteractionSource()
  }

  val dragged = dragInteraction.collectIsDraggedAsState()
  val haptic = LocalHapticFeedback.current

  // Tick on every whole volume step while the knob is being dragged
  LaunchedEffect(key1 = volume.volume?.roundToInt(), block = {
    if (dragged.value) {
      // The effect restarts only when the rounded value changes, so 4.4 to 4.6 (4 to 5) ticks but
      // 4.6 to 4.9 does not. The first run after composition ticks only if a drag is already under
      // way.
      haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
  })

  DevialetKnob(
    modifier = modifier,
    selectedValue = volume.volume,
    valueRange = volume.volumeRange,
    maxValue = volume.maxVolume,
    awaitingSource,
    valueDisplay = {
      VolumeDisplay(
        volume = volume,
        muted = muted
      )
    },
    illustration = {
      val productToIllustrationPackShow = if (awaitingSource) ProductIllustrationType.PLAYER_IDLE else ProductIllustrationType.PLAYER
      AnimatedContent(
        targetState = volume.productTypes to productToIllustrationPackShow,
        contentAlignment = Alignment.Center,
        label = "volumeIllustration",
      ) { (productTypes, productType) ->
        when (productType) {
          else -> {
            // The target pairs the products with the idle or playing illustration, so a change in
            // either animates a switch.
            DevialetImageStack(
              modifier = Modifier.fillMaxSize(),
              products = productTypes,
              illustrationType = productType,
            )
          }
        }
      }
      battery?.let {
        // Drawn only when battery data exists, placed low in the knob and lifted by the wheel
        // thickness to clear the ring.
        DevialetSmallBatteryIndicator(
          modifier = Modifier
            .padding(bottom = DevialetTheme.shapes.volumeControllerWheelThickness)
            .align(BiasAlignment(0.0f, 0.8f)),
          charge = it.charge,
          charging = it.charging,
        )
      }
    },
    interactionSource = dragInteraction,
    onValueChanged = { value ->
      onSetVolume(value, volume.volumeType)
    },
  )
}

@Composable
private fun VolumeDisplay(
  volume: PlayerControllerScreen.Volume,
  muted: Boolean,
) {
  // Muted takes priority even when a volume is known, and a null volume shows no value.
  when {
    muted -> {
      val mute = stringResource(id = R.string.systemControler_muteIndicator).toUpperCase(Locale.current)
      DevialetKnob.Value(mute)
    }

    volume.volume != null -> {
      // Non-decibel types show a whole number.
      when (volume.volumeType) {
        PlayerControllerScreen.Volume.Type.Decibel -> when {
          // A volume at or below the range start reads as mute, so with a range starting at -80, a
          // volume of -80 shows the mute label instead of a decibel value.
          volume.volume <= volume.volumeRange.start -> {
            val mute = stringResource(id = R.string.systemControler_muteIndicator).toUpperCase(Locale.current)
            DevialetKnob.Value(mute)
          }

          else -> {
            DevialetKnob.DecibelValue(volume.volume)
          }
        }

        else -> DevialetKnob.IntValue(volume.volume)
      }
    }

    else -> Unit
  }
}
