/*
 * Previews the multiroom control with three named systems under random ids. The selected id lives
 * in local state that the control's callback updates, so tapping a system moves the selection.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.UUID

@PreviewDevialetLightDark
@Composable
fun ColumnScope.MultiroomControlPreview() {

    // Remembered so the random ids stay fixed across recompositions; without it the stored
    // selection would stop matching any listed system.
    val multiroom = remember {
        PlayerControllerScreen.VolumeControl.Multiroom(
            UUID.randomUUID(), listOf(
                UUID.randomUUID() to "Bureau",
                UUID.randomUUID() to "Chambre",
                UUID.randomUUID() to "Salon",
            )
        )
    }
    // Starts on the first system's id; onSelectedNode writes back here so taps move the selection.
    val current = remember { mutableStateOf(multiroom.systems.first().first) }
    PlayerControllerScreen.MultiroomControl(
        controls = multiroom,
        activeNodeId = current.value,
        onSelectedNode = { current.value = it }
    )

}
