/*
 * Builds the error screen for a failed wireless configuration by passing a shared
 * ConfigurationFailureScreen a title, back and help callbacks, a column of action buttons and five
 * troubleshooting pages. The help callback is used twice, by the shared screen and by the help
 * link in Actions. TroubleshootPage maps a page index to a matching picture and text, so the page
 * count and the cases in its two when blocks must stay in step.
 */
package io.zalvaro.blaze.setup.common.screens.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Uses the dark color scheme and a non-null ethernet handler, so the preview shows all three
 * buttons.
 */
@Preview
@Composable
fun PreviewWirelessConfigurationFailureScreen() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        WirelessConfigurationFailureScreen(
            onClickBack = {},
            onClickHelp = {},
            onClickTryAgain = {},
            onClickUseEthernet = {},
        )
    }
}

/**
 * Passing null for onClickUseEthernet hides the ethernet button; the other callbacks are required.
 */
@Composable
fun WirelessConfigurationFailureScreen(
    onClickBack: () -> Unit,
    onClickHelp: () -> Unit,
    onClickTryAgain: () -> Unit,
    onClickUseEthernet: (() -> Unit)?,
) {
    // The count of 5 matches TroubleshootPage's four explicit indexes plus its else branch;
    // raising it without adding cases would repeat the fifth page.
    ConfigurationFailureScreen(
        title = stringResource(R.string.setup_connectionFail_headline),
        onClickBack = onClickBack,
        onClickHelp = onClickHelp,
        actions = { Actions(onClickTryAgain, onClickUseEthernet, onClickHelp) },
        troubleshootPageCount = 5,
        troubleshootPages = { page -> TroubleshootPage(page) },
    )
}

/**
 * Buttons stack as retry, optional ethernet, then help, with an 8 dp gap under each full-width
 * button except the last.
 */
@Composable
private fun Actions(
    onClickTryAgain: () -> Unit,
    onClickUseEthernet: (() -> Unit)?,
    onClickHelp: () -> Unit,
) {
    DevialetPrimaryButton(
        text = stringResource(R.string.setup_connectionFail_retryButton),
        onClick = onClickTryAgain,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    )
    // The ethernet option is only offered when a handler is provided
    if (onClickUseEthernet != null) {
        DevialetSecondaryButton(
            text = stringResource(R.string.setup_connectionFail_ethernetButton),
            onClick = onClickUseEthernet,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        )
    }
    DevialetTextButton(
        text = stringResource(R.string.setup_connectionFail_helpButton),
        onClick = onClickHelp,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun TroubleshootPage(page: Int) {
    // Indexes 0 to 3 each pick their own text; any other value, including 4, negatives or anything
    // larger, gets the fifth description, e.g. page 2 shows description3.
    val description = when (page) {
        0 -> stringResource(R.string.setup_connectionFail_description1)
        1 -> stringResource(R.string.setup_connectionFail_description2)
        2 -> stringResource(R.string.setup_connectionFail_description3)
        3 -> stringResource(R.string.setup_connectionFail_description4)
        else -> stringResource(R.string.setup_connectionFail_description5)
    }
    // Uses the same index mapping as the description so each text keeps its picture, e.g. page 3
    // pairs description4 with the airplane image.
    val image = when (page) {
        0 -> painterResource(R.drawable.troubleshoot_setup_wifi_1)
        1 -> painterResource(R.drawable.troubleshoot_setup_reboot)
        2 -> painterResource(R.drawable.troubleshoot_setup_wifi_2)
        3 -> painterResource(R.drawable.troubleshoot_setup_airplane)
        else -> painterResource(R.drawable.troubleshoot_setup_os_update)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 gives the image the height the text leaves, scaled to fit without cropping; a
        // null description marks it decorative since the text carries the meaning.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.Fit,
        )

        Text(
            text = description,
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        )
    }
}
