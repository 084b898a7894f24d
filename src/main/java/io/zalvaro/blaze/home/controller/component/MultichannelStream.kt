/*
 * Renders a clickable pill that names the player controller's current multichannel audio mode.
 * MultichannelStream gets the label from the private stringResource overload and an optional
 * leading icon from iconPainter. It passes both to the pill component, together with a fixed info
 * action icon and the caller's click callback. Both mappers are exhaustive when expressions with
 * no else branch, so a new MultiChannel mode will not compile until each mapper handles it.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetPill

/**
 * This overload reuses the Compose function's name, but the call inside passes an Int id, so it
 * resolves to the library version and does not recurse.
 */
@Composable
private fun stringResource(
    stream: PlayerControllerScreen.Modes.MultiChannel,
): String {
    return stringResource(
        id = when (stream) {
            PlayerControllerScreen.Modes.MultiChannelPCM -> {
                // Labels come from io.zalvaro.blaze.R because the imported R is
                // io.zalvaro.materialgirl.R, which supplies the icons.
                io.zalvaro.blaze.R.string.audioContent_multichannel
            }

            PlayerControllerScreen.Modes.DolbyDigital -> {
                io.zalvaro.blaze.R.string.audioCodec_dolbyDigital
            }

            PlayerControllerScreen.Modes.DolbyDigitalPlus -> {
                io.zalvaro.blaze.R.string.audioCodec_dolbyDigitalPlus
            }

            PlayerControllerScreen.Modes.DolbyTrueHD -> {
                io.zalvaro.blaze.R.string.audioCodec_dolbyTrueHD
            }

            PlayerControllerScreen.Modes.DolbyAtmos -> {
                io.zalvaro.blaze.R.string.audioTechnology_atmos
            }
        },
    )
}

@Composable
private fun iconPainter(
    stream: PlayerControllerScreen.Modes.MultiChannel,
): Painter? {
    return when (stream) {
        // PCM maps to null, so its pill shows only text.
        PlayerControllerScreen.Modes.MultiChannelPCM -> {
            null
        }

        // The four codec modes share one drawable and differ only by their label.
        PlayerControllerScreen.Modes.DolbyDigital,
        PlayerControllerScreen.Modes.DolbyDigitalPlus,
        PlayerControllerScreen.Modes.DolbyTrueHD,
        PlayerControllerScreen.Modes.DolbyAtmos,
        -> {
            painterResource(R.drawable.ico_dolby)
        }
    }
}

/**
 * This is an extension on PlayerControllerScreen, so callers need that receiver in scope, as the
 * preview gets through with().
 */
@Composable
fun PlayerControllerScreen.MultichannelStream(
    modifier: Modifier = Modifier,
    multichannelMode: PlayerControllerScreen.Modes.MultiChannel,
    onClick: () -> Unit,
) {
    DevialetPill(
        text = stringResource(stream = multichannelMode),
        icon = iconPainter(stream = multichannelMode),
        action = painterResource(R.drawable.ico_info),
        onClick = onClick,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun PreviewPlayerControllerScreenMultichannelStream() {
    ColorSchemeColumnPreview(
        spacing = 12.dp,
    ) {
        // Draws one pill per mode, so every label and icon branch can be checked side by side in
        // each color scheme.
        with(PlayerControllerScreen) {
            MultichannelStream(
                multichannelMode = PlayerControllerScreen.Modes.MultiChannelPCM,
                onClick = {},
            )
            MultichannelStream(
                multichannelMode = PlayerControllerScreen.Modes.DolbyDigital,
                onClick = {},
            )
            MultichannelStream(
                multichannelMode = PlayerControllerScreen.Modes.DolbyDigitalPlus,
                onClick = {},
            )
            MultichannelStream(
                multichannelMode = PlayerControllerScreen.Modes.DolbyTrueHD,
                onClick = {},
            )
            MultichannelStream(
                multichannelMode = PlayerControllerScreen.Modes.DolbyAtmos,
                onClick = {},
            )
        }
    }
}
