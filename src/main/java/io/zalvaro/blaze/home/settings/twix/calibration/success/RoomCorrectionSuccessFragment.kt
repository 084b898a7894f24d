/*
 * Draws a completion screen with a headline, a description, a looping animation with a check icon
 * centered over it, and a finish button. The text and animation sit in a scrolling column that
 * takes the height the button leaves, so the button stays at the bottom. The composable keeps no
 * state of its own. Tapping the button only calls the onClickFinish lambda the caller passed in.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.blaze.R

/**
 * The preview uses the light color scheme and a no-op callback, so it shows the layout only and
 * the button does nothing.
 */
@Composable
@Preview
private fun RoomCorrectionSuccessPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        RoomCorrectionSuccess(
            {},
        )
    }
}

@Composable
fun RoomCorrectionSuccess(
    onClickFinish: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column every bit of height the button does not take.
        // verticalScroll lets long text scroll instead of pushing the button off screen.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp)
                    .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier =
                    Modifier.padding(
                        top = 24.dp,
                    ),
                text = stringResource(R.string.twixSettings_roomCorrection_success_headline),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2,
            )
            Text(
                modifier =
                    Modifier.padding(
                        top = 8.dp,
                    ),
                text = stringResource(R.string.twixSettings_roomCorrection_success_description),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
            // The composition loads from the raw resource and is null until loading ends. While it
            // is null, LottieAnimation draws nothing and only the check icon shows.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.lottie_room_correction,
                ),
            )
            // IterateForever replays the animation for as long as this screen is composed. Passing
            // progress as a lambda below means it is read when drawing, not in the composable
            // itself.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever,
            )

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // fillMaxWidth with aspectRatio(1f) makes the animation square, with each side
                // equal to the column width less the 64dp of horizontal padding. On a 360dp-wide
                // screen that is 296dp by 296dp.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                )
                // The Box centers the icon over the animation. The null contentDescription marks
                // the icon as decorative, since the headline already gives the meaning.
                Icon(
                    painter = painterResource(R.drawable.ico_check),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            }
        }
        // The button is always enabled and gets no weight, so it keeps its natural height at the
        // bottom of the outer column.
        DevialetPrimaryButton(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.twixSettings_roomCorrection_success_finishButton),
            enabled = true,
            onClick = onClickFinish,
        )
    }
}
