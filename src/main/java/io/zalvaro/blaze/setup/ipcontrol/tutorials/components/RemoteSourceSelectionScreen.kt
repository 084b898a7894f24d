/*
 * Shows one tutorial step as an extension of TutorialsScreen: a top bar, the instruction texts, a
 * looping animation and a Next button that calls onClickAdvance. Instructions builds a centred
 * headline, a description and two numbered Instruction rows. Each row gets an inlineIconProvider
 * lambda that maps a placeholder index to the InlineTextContent to draw there, or to null when
 * that index has no icon. Visualisation loads a raw Lottie resource and replays it as long as the
 * screen is shown. The preview places the whole screen inside an elevated card.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SettingsRemote
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R as materialgirlR

/**
 * The Next button is the only way forward from this screen, because the back press is consumed and
 * the top bar is given a null onClickBack.
 */
@Composable
fun TutorialsScreen.RemoteSourceSelectionScreen(onClickAdvance: () -> Unit) {
    // Back navigation is swallowed on this screen
    BackHandler { }

    Column(
        Modifier
            .background(DevialetTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DevialetTopBar(Modifier.fillMaxWidth().padding(top = 8.dp), onClickBack = null)
        Instructions(Modifier.fillMaxWidth())
        // weight(1f) gives the animation whatever height the instructions and the button leave
        // over, and aspectRatio(1f) keeps it square inside that space. On a short screen the
        // animation therefore loses width as well as height.
        Visualisation(
            Modifier
                .padding(40.dp)
                .aspectRatio(1f)
                .weight(1f)
        )
        DevialetPrimaryButton(
            stringResource(R.string.generic_button_next),
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickAdvance
        )
    }
}

/**
 * Every block except the headline uses 32dp of horizontal padding, so the description and both
 * steps line up on the same left edge.
 */
@Composable
private fun Instructions(modifier: Modifier = Modifier) {
    Column(
        modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.setup_remoteSource_headline),
            style = DevialetTheme.typography.title2,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp)
        )

        Text(
            stringResource(R.string.setup_remoteSource_description),
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.contentVariant,
            modifier = Modifier
                .padding(start = 32.dp, end = 32.dp, bottom = 16.dp)
                .fillMaxWidth(),
        )

        // Index 0 gets the play/pause toggle at scale 1, index 1 the back chevron and index 2 the
        // right chevron, both at scale 1.5. Any other index returns null. For example, index 2
        // draws the right chevron 1.5 times the size of its 20sp box.
        Instruction(
            Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
            1,
            stringResource(R.string.setup_remoteSource_description1),
            inlineIconProvider = { index ->
                val icon = when (index) {
                    0 -> R.drawable.ico_playpause_toggle
                    1 -> materialgirlR.drawable.ico_chevron_back
                    2 -> materialgirlR.drawable.ico_chevron_right
                    else -> null
                }
                icon?.let { iconRes ->
                    val iconSize = if (index == 0) 1f else 1.5f
                    // The placeholder is sized in sp, so the icon grows with the user's font
                    // scale. scale() only enlarges the drawing and leaves the 20sp slot the text
                    // reserves unchanged.
                    InlineTextContent(Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)) {
                        InlineIcon(
                            Modifier
                                .fillMaxSize()
                                .scale(iconSize),
                            iconRes
                        )
                    }
                }
            }
        )

        Instruction(
            Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
            2,
            stringResource(R.string.setup_remoteSource_description2),
            inlineIconProvider = { index ->
                if (index == 0) {
                    InlineTextContent(Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)) {
                        MaterialRemoteImage(Modifier.fillMaxSize())
                    }
                } else {
                    null
                }
            }
        )
    }
}

/**
 * The remote glyph inlined in the second instruction: Material's remote icon, tinted like the other
 * inline icons.
 */
@Composable
private fun MaterialRemoteImage(modifier: Modifier) = Image(
    imageVector = Icons.Filled.SettingsRemote,
    contentDescription = null,
    modifier = modifier,
    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.contentVariant),
)

/**
 * composition stays null until the raw resource has loaded. With Int.MAX_VALUE iterations,
 * progress keeps looping from 0 to 1 for as long as anyone could stay on this screen.
 */
@Composable
private fun Visualisation(modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_remote_tutorial_sources))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = Int.MAX_VALUE,
    )

    // progress is passed as a lambda, so its value is read when the animation draws rather than by
    // this composable, and new frames do not recompose Visualisation.
    LottieAnimation(
        composition,
        { progress },
        modifier,
        safeMode = true,
    )
}

/**
 * The card and its screenBackground colour frame the screen in the preview only. The empty
 * onClickAdvance lambda means Next does nothing there.
 */
@Preview
@Composable
private fun PreviewRemoteSourceSelectionScreen() {
    DevialetElevatedCard(
        Modifier
            .background(DevialetTheme.colorScheme.screenBackground)
            .padding(16.dp)
            .fillMaxSize()
    ) {
        TutorialsScreen.RemoteSourceSelectionScreen(onClickAdvance = {})
    }
}
