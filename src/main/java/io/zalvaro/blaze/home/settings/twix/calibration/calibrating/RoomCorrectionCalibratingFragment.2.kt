package io.zalvaro.blaze.home.settings.twix.calibration.calibrating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.blaze.R
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview
@Composable
private fun RoomCorrectionCalibratingPreview() {
    DevialetTheme(DevialetColorScheme.Light) {
        RoomCorrectionCalibrating()
    }
}

@Composable
fun RoomCorrectionCalibrating() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Alignment.Start places each Text at the start edge. TextAlign.Center only centres the
        // wrapped lines inside each Text.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(
                    id = R.string.twixSettings_roomCorrection_progress_headline,
                ),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(
                    id = R.string.twixSettings_roomCorrection_progress_description,
                ),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }
        // composition stays null until the raw resource is parsed, and nothing is drawn until
        // then.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.lottie_room_correction),
        )
        // IterateForever loops with no end, so the animation never signals completion.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever,
        )
        // weight(1f) gives the animation all the height left below the texts. With the square
        // aspect ratio below, it fills the shorter side of that area.
        Box(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Passing progress as a lambda defers the state read to drawing, so each animation
            // frame does not recompose this column.
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier.aspectRatio(1f),
            )
        }
    }
}
