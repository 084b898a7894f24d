/*
 * Holds one composable lambda, run in a column scope, that stacks three PlaybackActions rows. Each
 * row gets a different triple of actions, so the layouts can be compared side by side.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

object `ComposableSingletons$PlaybackActionsKt` {
  /**
   * The same full-width dashed-border modifier is reused for every row. Each callback is a
   * remembered no-op, so taps do nothing. The second and third rows put None into some slots next
   * to real actions.
   */
  internal val `lambda$1629425892`: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth().dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
    PlayerControllerScreen.PlaybackActions(modifier, GroupState.PlaybackActions(GroupState.PlaybackAction.Replay, GroupState.PlaybackAction.Pause, GroupState.PlaybackAction.Next), remember<(GroupState.PlaybackAction) -> Unit> { {} })
    PlayerControllerScreen.PlaybackActions(modifier, GroupState.PlaybackActions(GroupState.PlaybackAction.None, GroupState.PlaybackAction.TogglePlay, GroupState.PlaybackAction.None), remember<(GroupState.PlaybackAction) -> Unit> { {} })
    PlayerControllerScreen.PlaybackActions(modifier, GroupState.PlaybackActions(GroupState.PlaybackAction.FastForward, GroupState.PlaybackAction.None, GroupState.PlaybackAction.Rewind), remember<(GroupState.PlaybackAction) -> Unit> { {} })
  }
}
