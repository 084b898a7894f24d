/*
 * Shows a full-screen Compose step that walks the user through putting a remote into pairing mode,
 * with three numbered instructions, a picture of the remote and a Next button. While the step is
 * shown, it keeps asking the caller to make the phone discoverable over Bluetooth, once on entry
 * and then every 60 seconds. Back navigation is swallowed, so the caller's onClickAdvance is the
 * only exit the screen offers.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.zalvaro.blaze.R.string.generic_button_next
import io.zalvaro.blaze.R.string.setup_remoteHowToPair_description1
import io.zalvaro.blaze.R.string.setup_remoteHowToPair_description2
import io.zalvaro.blaze.R.string.setup_remoteHowToPair_description3
import io.zalvaro.blaze.R.string.setup_remoteHowToPair_headline
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Callers own both actions. onStartBluetoothDiscoverability may run many times while the screen is
 * shown, so it must tolerate repeated calls.
 */
@Composable
public fun TutorialsScreen.ActivateRemotePairingScreen(
    onClickAdvance: () -> Unit,
    onStartBluetoothDiscoverability: () -> Unit,
) {
    // Registering an empty handler consumes the system back press, so it never reaches the
    // navigation host.
    BackHandler(onBack = {
        // no-op, don't allow going back
    })

    // Repeatedly start BT discoverability
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this loop once, when the screen enters composition, and
        // cancels it when the screen leaves. isActive and the cancellable delay together end the
        // loop there, so no more discoverability requests are sent after the user advances.
        while (isActive) {
            // Calls first, then waits. With this order, requests go out at 0 s, 60 s, 120 s and so
            // on, instead of first after a minute.
            onStartBluetoothDiscoverability()
            delay(60_000)
        }
    }
    Column(
        modifier = Modifier.background(DevialetTheme.colorScheme.background).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onClickBack is null, which matches the blocked system back press, so neither route goes
        // back.
        DevialetTopBar(
            onClickBack = null,
            modifier = Modifier.fillMaxWidth().padding(
                top = 8.dp,
            ),
        )
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = setup_remoteHowToPair_headline),
                style = DevialetTheme.typography.title2,
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                textAlign = TextAlign.Center,
            )
            Instruction(
                text = stringResource(id = setup_remoteHowToPair_description1),
                index = 1,
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 16.dp,
                    start = 32.dp,
                    end = 32.dp,
                ),
                inlineIconProvider = { name ->
                    when (name) {
                        // Key 0 maps to a 20 sp square placeholder centred on the text line, which
                        // the volume icon fills. Any other key gets null.
                        0 -> InlineTextContent(
                            placeholder = Placeholder(
                                width = 20.sp,
                                height = 20.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                            ),
                            children = {
                                InlineIcon(
                                    modifier = Modifier.fillMaxSize(),
                                    iconRes = io.zalvaro.materialgirl.R.drawable.ico_volume_high,
                                )
                            },
                        )

                        else -> null
                    }
                },
            )
            // No inlineIconProvider is passed, so this instruction has no inline icons.
            Instruction(
                text = stringResource(id = setup_remoteHowToPair_description2),
                index = 2,
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 16.dp,
                    start = 32.dp,
                    end = 32.dp,
                ),
            )
            Instruction(
                text = stringResource(id = setup_remoteHowToPair_description3),
                index = 3,
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 16.dp,
                    start = 32.dp,
                    end = 32.dp,
                ),
                inlineIconProvider = { name ->
                    val icon = when (name) {
                        // Keys 0 and 1 pick the back and right chevrons. Any other key leaves the
                        // lambda early with null through the labelled return.
                        0 -> io.zalvaro.materialgirl.R.drawable.ico_chevron_back
                        1 -> io.zalvaro.materialgirl.R.drawable.ico_chevron_right
                        else -> return@Instruction null
                    }
                    InlineTextContent(
                        placeholder = Placeholder(
                            width = 20.sp,
                            height = 20.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        ),
                        children = {
                            InlineIcon(
                                modifier = Modifier.fillMaxSize().scale(1.5f),
                                iconRes = icon,
                            )
                        },
                    )
                },
            )
        }
        // weight(1f) gives the image all the vertical space left by the text and the button, which
        // keeps the button at the bottom. ContentScale.Fit shrinks the drawing to that space
        // without cropping or distorting it. The image is decorative because its content
        // description is null.
        Image(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            painter = painterResource(id = io.zalvaro.blaze.R.drawable.device_remote_phoenix),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        // This button is the only forward action. It calls onClickAdvance directly, with no check
        // that pairing has finished.
        DevialetPrimaryButton(
            onClick = onClickAdvance,
            modifier = Modifier.fillMaxWidth().padding(
                bottom = 16.dp,
                start = 16.dp,
                end = 16.dp,
            ),
            text = stringResource(id = generic_button_next),
        )
    }
}

/**
 * The preview places remotePairingCardContent inside an elevated card, padded 16 dp on the screen
 * background colour.
 */
@Preview
@Composable
private fun PreviewActivateRemotePairingScreen() =
    DevialetElevatedCard(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground)
            .padding(16.dp)
            .fillMaxSize(),
        content = remotePairingCardContent,
    )
