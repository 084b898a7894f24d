/*
 * Shows an error step for when the network cannot be reached: a top bar with a back arrow, then a
 * flow step with a headline, description, illustration and one retry button. The system back
 * gesture and the top bar arrow both call onClickBack, and the retry button calls onClickTryAgain.
 * The screen holds no state of its own. A private preview draws it inside a padded card with the
 * light color scheme.
 */
package io.zalvaro.blaze.setup.common.screens.error

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.FlowStep
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun UnreachableNetworkScreen(
    onClickBack: () -> Unit,
    onClickTryAgain: () -> Unit,
) {
    // Sends system back presses to onClickBack too, so they act the same as the top bar arrow.
    BackHandler(onBack = onClickBack)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()

    ) {
        DevialetTopBar(
            onClickBack = onClickBack
        )
        // The 1f weight gives this step all the height left in the Column below the top bar.
        FlowStep(
            title = stringResource(R.string.setup_unreachableNetwork_headline),
            subtitle = stringResource(R.string.setup_unreachableNetwork_description),
            illustration = FlowStep.Illustration.Simple(R.drawable.troubleshoot_setup_internet),
            actions = {
                DevialetPrimaryButton(
                    text = stringResource(R.string.setup_unreachableNetwork_retryButton),
                    onClick = onClickTryAgain
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

@Composable
@Preview
private fun Preview() {
    DevialetElevatedCard(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
            // Empty callbacks let the preview render without any navigation.
            UnreachableNetworkScreen(onClickBack = {}, onClickTryAgain = {})
        }
    }
}
