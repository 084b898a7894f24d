/*
 * Stacks one multichannel stream row for each listed mode into the caller's column, so all modes
 * show in one preview.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@PreviewDevialetLightDark
@Composable
fun ColumnScope.MultichannelStreamPreview() {


    val modes = listOf(
        PlayerControllerScreen.Modes.DolbyDigital,
        PlayerControllerScreen.Modes.DolbyDigitalPlus,
        PlayerControllerScreen.Modes.DolbyTrueHD,
        PlayerControllerScreen.Modes.DolbyAtmos,
        PlayerControllerScreen.Modes.MultiChannelPCM,
    )
    // Each row gets an empty click handler, so taps do nothing here.
    modes.forEach { PlayerControllerScreen.MultichannelStream(mode = it) {} }

}
