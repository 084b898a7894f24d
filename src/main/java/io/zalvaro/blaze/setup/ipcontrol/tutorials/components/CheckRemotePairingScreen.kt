/*
 * Shows a setup step that asks the user to pair a remote: a headline, two numbered instructions, a
 * remote image and two buttons in a full-screen column. While the screen is shown, it calls
 * onStartBluetoothDiscoverability on a repeating timer. The system back press is absorbed and the
 * top bar gets no back action, so the screen is left only through the buttons' callbacks. The
 * screen holds no state of its own; the caller decides what each callback does.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The preview draws only an empty elevated card on the screen background and does not call
 * CheckRemotePairingScreen.
 */
@Preview
@Composable
private fun PreviewCheckRemotePairingScreen() {
    DevialetElevatedCard(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground)
            .padding(16.dp)
            .fillMaxSize(),
    ) {
    }
}

/**
 * Declared as an extension on TutorialsScreen, so it can be called only where a TutorialsScreen
 * receiver is in scope.
 */
@Composable
fun TutorialsScreen.CheckRemotePairingScreen(
    onClickPairingTutorial: () -> Unit,
    onClickAdvance: () -> Unit,
    onStartBluetoothDiscoverability: () -> Unit,
) {
    // The empty handler consumes the system back press, so back does nothing here. The top bar
    // below also gets null for onClickBack.
    BackHandler {}

    // Re-trigger Bluetooth discoverability every minute while the screen is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when the screen enters composition and is
        // cancelled when it leaves, which ends the loop at delay or at the isActive check. The
        // first call is immediate, so after 150 seconds on screen it has run at 0, 60 and 120
        // seconds, three calls in all.
        while (isActive) {
            onStartBluetoothDiscoverability()
            delay(60_000)
        }
    }

    Column(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DevialetTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            onClickBack = null
        )
        Column {
            Text(text = stringResource(id = R.string.setup_remotePairing_headline),
                style = DevialetTheme.typography.title2,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp))
            Instruction(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
                1,
                stringResource(id = R.string.setup_remotePairing_description1),
            )
            Instruction(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
                2,
                stringResource(id = R.string.setup_remotePairing_description2),
                inlineIconProvider = { index ->
                    if (index == 0) {
                        // Only index 0 gets an inline icon: a 20 by 20 sp placeholder, centred on
                        // the text line, that draws the ico_link vector. Any other index yields
                        // null.
                        InlineTextContent(
                            Placeholder(
                                20.sp,
                                20.sp,
                                PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            Image(
                                imageVector = ImageVector.vectorResource(io.zalvaro.materialgirl.R.drawable.ico_link),
                                contentDescription = null,
                            )
                        }
                    } else {
                        null
                    }
                }
            )
        }
        // weight(1f) gives the image all the height left after the other children, which pushes
        // the buttons to the bottom. ContentScale.Fit shrinks the image into that space while
        // keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.device_remote_phoenix),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // Next calls onClickAdvance, and the text button below calls onClickPairingTutorial.
        DevialetPrimaryButton(
            text = stringResource(id = R.string.generic_button_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onClick = onClickAdvance
        )
        DevialetTextButton(
            text = stringResource(id = R.string.setup_remotePairing_button_howTo),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickPairingTutorial
        )
    }
}
