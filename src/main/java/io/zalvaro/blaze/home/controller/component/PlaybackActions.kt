/*
 * Draws a row of three ghost icon buttons for a group's playback actions, each reporting its own
 * action back through onClickAction. The row keeps at least 56dp of height and spreads the buttons
 * apart; when there are no actions it draws no buttons but still keeps that minimum height.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetGhostIconButton

/**
 * Preview shows Replay, FastForward and Play in the three slots.
 */
@Composable
private fun PreviewPlayerControllerScreenPlaybackActions() {
    ColorSchemeColumnPreview(spacing = 12.dp) {
        PlayerControllerScreen.PlaybackActions(
            modifier = Modifier,
            actions = GroupState.PlaybackActions(
                action1 = GroupState.PlaybackAction.Replay,
                action2 = GroupState.PlaybackAction.FastForward,
                action3 = GroupState.PlaybackAction.Play,
            ),
            onClickAction = {},
        )
    }
}

@Composable
fun PlayerControllerScreen.PlaybackActions(
    modifier: Modifier = Modifier,
    actions: GroupState.PlaybackActions?,
    onClickAction: (GroupState.PlaybackAction) -> Unit,
) {
    // SpaceBetween pushes the first and third buttons to the row's edges and leaves the second
    // centred between them.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null actions skip all three buttons; otherwise action1, action2 and action3 set the
        // start-to-end order.
        if (actions != null) {
            // Each button takes its icon from the imported painterResource overload for its
            // action, and its click hands that same action value back, so the caller decides what
            // every action does.
            DevialetGhostIconButton(
                painter = painterResource(actions.action1),
                onClick = { onClickAction(actions.action1) },
            )
            DevialetGhostIconButton(
                painter = painterResource(actions.action2),
                onClick = { onClickAction(actions.action2) },
            )
            DevialetGhostIconButton(
                painter = painterResource(actions.action3),
                onClick = { onClickAction(actions.action3) },
            )
        }
    }
}
