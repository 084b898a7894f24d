/*
 * Renders a sample player controller screen for a three-room multiroom group, filled with fixed
 * values. The node selection, volume, rendering mode, night mode and mute flag are held in
 * remembered state. Some callbacks passed to the screen write to that state, which redraws the
 * screen, while the other callbacks are empty lambdas. A launched effect sets the now-playing
 * metadata to null.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

/**
 * The screen reads each state's value, so when a callback writes to one of those states, the
 * screen recomposes with the new value.
 */
internal val `lambda-1664981563`: @Composable () -> Unit = { 
      val multiroom = remember {
        // Remembering this keeps the random UUIDs stable across recompositions, so the first
        // system's id in currentNode still matches an entry in the systems list.
        PlayerControllerScreen.VolumeControl.Multiroom(
          UUID.randomUUID(),
          systems = listOf(
            UUID.randomUUID() to "Bureau",
            UUID.randomUUID() to "Chambre",
            UUID.randomUUID() to "Cabane",
          )
        )
      }
      var currentNode by remember { mutableStateOf(multiroom.systems.first().first) }
      val volume = remember { mutableStateOf(PlayerControllerScreen.Volume(UUID.randomUUID(), 35.0f, 0.0f..100.0f, 100.0f, PlayerControllerScreen.Volume.Type.Percent, listOf(ProductType.Paco.Gold(), ProductType.Paco.DarkChrome()))) }
      val battery = PlayerControllerScreen.Battery(77, true)
      val actions = GroupState.PlaybackActions(GroupState.PlaybackAction.Previous, GroupState.PlaybackAction.Pause, GroupState.PlaybackAction.Next)
      val modes = remember { mutableStateOf<PlayerControllerScreen.Modes.Configurable>(PlayerControllerScreen.Modes.Configurable(current = RenderingModes.Mode.Spatial, available = listOf(RenderingModes.Mode.Music, RenderingModes.Mode.Voice, RenderingModes.Mode.Spatial))) }
      val eq = EqualizerState.Preset.Soft
      val nightMode = remember { mutableStateOf<PlayerControllerScreen.NightMode>(PlayerControllerScreen.NightMode.Disabled(PlayerControllerScreen.NightMode.Type.Overlay)) }
      val isMuted = remember { mutableStateOf(false) }
      val playingMetadata = remember { mutableStateOf<GroupState.NowPlaying?>(null) }
      PlayerControllerScreen.Screen(Modifier
        .background(DevialetTheme.colorScheme.pageBackgroundMain)
        .fillMaxSize(), PlayerControllerScreen.Title.Multiroom, currentNode, multiroom, volume.value, battery, actions, modes.value, eq, nightMode.value, isMuted.value, playingMetadata.value, remember {
        {
        }
      }, remember {
        {
        }
      }, remember {
        {
          // The selected system id becomes the current node that is passed to the screen on the
          // next recomposition.
          currentNode = it
        }
      }, remember {
        { value: Float, _: PlayerControllerScreen.Volume.Type ->
          volume.value = volume.value.copy(value = value)
        }
      }, remember {
        {
        }
      }, remember {
        {
          // Only current is replaced; copy keeps the available list, so picking Music while
          // Spatial is current still offers all three modes.
          modes.value = modes.value.copy(current = it)
        }
      }, remember {
        {
        }
      }, remember {
        {
        }
      }, remember {
        {
        }
      }, remember {
        { value: Boolean, type: PlayerControllerScreen.NightMode.Type ->
          nightMode.value = if (value) PlayerControllerScreen.NightMode.Enabled(type) else PlayerControllerScreen.NightMode.Disabled(type)
        }
      }, remember {
        {
          // Muting only changes this flag; the volume value, 35, stays the same.
          isMuted.value = it
        }
      }, remember {
        {
        }
      }, remember {
        {
        }
      })
      LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs this once, when the composable first enters
        // composition.
        playingMetadata.value = null
      }
    }
