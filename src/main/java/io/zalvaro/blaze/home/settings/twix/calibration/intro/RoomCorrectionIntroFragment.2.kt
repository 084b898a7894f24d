package io.zalvaro.blaze.home.settings.twix.calibration.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview(showBackground = true)
@Composable
private fun RoomCorrectionIntroPreview() {
    // The preview uses the light scheme only.
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        RoomCorrectionIntro(onClickStart = {})
    }
}

@Composable
fun RoomCorrectionIntro(onClickStart: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Weight gives this column all height left after the button, so the button stays pinned at
        // the bottom while long text scrolls above it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.twixSettings_roomCorrection_intro_headline),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2,
            )

            Text(
                stringResource(R.string.twixSettings_roomCorrection_intro_description),
                modifier = Modifier.padding(start = 48.dp, top = 8.dp, end = 48.dp),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )

            // Looping animation with the silence icon drawn on top
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.lottie_room_correction,
                ),
            )
            // Loops without end for as long as this screen is shown.
            val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
            Box(modifier = Modifier.padding(vertical = 24.dp).weight(1f), contentAlignment = Alignment.Center) {
                // Progress is passed as a lambda, so each animation frame is read at draw time
                // rather than recomposing the composable.
                LottieAnimation(
                    composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                )
                // Declared after the animation, so the Box draws it on top. The 56dp padding on
                // each side of the 216dp box leaves 104dp for the icon itself.
                Image(
                    painterResource(R.drawable.ico_room_correction_silence),
                    contentDescription = null,
                    modifier = Modifier.size(216.dp).padding(56.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Kept outside the scrolling column, so it stays visible whatever the content height.
        DevialetPrimaryButton(
            stringResource(R.string.twixSettings_roomCorrection_intro_confirmButton),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickStart,
        )
    }
}
