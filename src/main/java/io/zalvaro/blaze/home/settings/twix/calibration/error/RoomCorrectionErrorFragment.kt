/*
 * Builds the screen shown when room correction fails. It places a warning icon, a headline and a
 * description in a scrollable area above a retry button and a skip button. The screen holds no
 * state of its own: both buttons only call the lambdas the caller passes in, so the caller decides
 * what retrying or skipping means. A preview renders the screen in the light color scheme with
 * callbacks that do nothing.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetOutlineIcon
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Renders the error screen in the light scheme with empty callbacks, so the layout can be checked
 * without wiring up any navigation.
 */
@Composable
@Preview(showBackground = true)
private fun RoomCorrectionErrorScreenPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        RoomCorrectionErrorScreen(
            onClickTryAgain = {},
            onClickSkip = {},
        )
    }
}

/**
 * Stateless: a tap on retry calls onClickTryAgain and a tap on skip calls onClickSkip, with no
 * other side effects.
 */
@Composable
fun RoomCorrectionErrorScreen(
    onClickTryAgain: () -> Unit,
    onClickSkip: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this message column all the height left over after the two buttons are
        // measured, which keeps the buttons at the bottom of the screen. verticalScroll lets the
        // icon and text scroll inside that space when they do not fit, for example on a short
        // screen or with a large font scale.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 32.dp, end = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // because the headline and description below carry the message.
            DevialetOutlineIcon(
                painter = painterResource(R.drawable.ico_warning),
                contentDescription = null,
                modifier = Modifier,
            )
            Text(
                text = stringResource(R.string.twixSettings_roomCorrection_error_headline),
                modifier = Modifier.padding(top = 32.dp),
                style = DevialetTheme.typography.title2,
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.twixSettings_roomCorrection_error_description),
                modifier = Modifier.padding(top = 8.dp),
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
            )
        }
        // Both buttons sit outside the scrolling column, so they stay visible however long the
        // text is. Retry gets 8dp of bottom padding, which spaces it from the skip button. Skip
        // gets 16dp, which is its margin from the bottom edge of the screen.
        DevialetPrimaryButton(
            stringResource(R.string.twixSettings_roomCorrection_error_retryButton),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onClick = onClickTryAgain,
        )
        DevialetSecondaryButton(
            stringResource(R.string.generic_button_skip),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickSkip,
        )
    }
}
