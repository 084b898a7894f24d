/*
 * Builds the error screen for a failed Ethernet configuration by passing
 * ConfigurationFailureScreen a headline, the three callbacks, a pair of action buttons and a
 * five-page troubleshooting pager. The troubleshootPages lambda forwards each page index it
 * receives to TroubleshootPage. TroubleshootPage turns that index into a description string and an
 * illustration through two parallel whens. All interaction leaves through the callbacks, so the
 * caller owns navigation and retry.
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
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Renders the screen in the dark color scheme with no-op callbacks, so the preview needs no
 * navigation wiring.
 */
@Preview
@Composable
fun PreviewEthernetConfigurationFailureScreen() = DevialetTheme(DevialetColorScheme.dark) {
    // The trailing lambda fills onClickTryAgain; the two leading ones are onClickBack and
    // onClickHelp.
    EthernetConfigurationFailureScreen({}, {}) {}
}

@Composable
fun EthernetConfigurationFailureScreen(
    onClickBack: () -> Unit,
    onClickHelp: () -> Unit,
    onClickTryAgain: () -> Unit,
) {
    // troubleshootPageCount = 5 must cover indices 0 to 3 plus the else branch, which serves page 4. A
    // larger count would repeat the last page; to add pages, extend both whens.
    ConfigurationFailureScreen(
        title = stringResource(id = R.string.setup_connectionFail_headline),
        onClickBack = onClickBack,
        onClickHelp = onClickHelp,
        actions = {
            Actions(onClickTryAgain, onClickHelp)
        },
        troubleshootPageCount = 5,
        troubleshootPages = { page ->
            TroubleshootPage(page)
        }
    )
}

/**
 * Stacks a full-width primary retry button above a full-width text help button, and the 8 dp
 * bottom padding on the first keeps them apart.
 */
@Composable
private fun Actions(
    onClickTryAgain: () -> Unit,
    onClickHelp: () -> Unit
) {
    // The help button reuses onClickHelp, the same callback passed as the screen's onClickHelp.
    DevialetPrimaryButton(
        text = stringResource(id = R.string.setup_connectionFail_retryButton),
        onClick = onClickTryAgain,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    )

    DevialetTextButton(
        text = stringResource(id = R.string.setup_connectionFail_helpButton),
        onClick = onClickHelp,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun TroubleshootPage(page: Int) {

    // Index 0 uses description6, and indices 1 to 3 use descriptions 2 to 4. Any other index,
    // negatives included, falls to description5.
    val description = when (page) {
        0 -> stringResource(id = R.string.setup_connectionFail_description6)
        1 -> stringResource(id = R.string.setup_connectionFail_description2)
        2 -> stringResource(id = R.string.setup_connectionFail_description3)
        3 -> stringResource(id = R.string.setup_connectionFail_description4)
        else -> stringResource(id = R.string.setup_connectionFail_description5)
    }

    // This when must stay aligned with the description when; page 2, for example, pairs
    // description3 with the wifi_2 image, so reordering only one when mismatches the text and the
    // picture.
    val drawableId = when (page) {
        0 -> R.drawable.troubleshoot_setup_ethernet
        1 -> R.drawable.troubleshoot_setup_reboot
        2 -> R.drawable.troubleshoot_setup_wifi_2
        3 -> R.drawable.troubleshoot_setup_airplane
        else -> R.drawable.troubleshoot_setup_os_update
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the image the height the text leaves free, and Fit scales it without
        // cropping. With a null contentDescription, accessibility services skip it and rely on the
        // text below.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.Fit
        )

        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp),
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
    }
}
