/*
 * Shows a full-screen, scrollable list of tips with a close control kept above the content.
 * TipsListScreen stacks a navigation bar over a scrolling column that holds the title, an optional
 * subtitle, one Tip per TipContent and a closing button. Both the close icon and that button call
 * onDismiss, so the caller decides what dismissal does.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.zIndex
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.FullScreenModalPreview
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.R as materialR

/**
 * Groups the data type for a single tip with the composable that draws it.
 */
object TipsListScreen {

    /**
     * A tip always has a title. The description and illustration are optional and are simply left
     * out when null.
     */
    data class TipContent constructor(
        val title: String,
        val description: String?,
        val illustration: Painter?,
    )

    /**
     * Emits its elements straight into the caller's layout with no wrapper, so inside
     * TipsListScreen they stack in the scrolling column. The 32dp spacer at the end keeps
     * consecutive tips apart.
     */
    @Composable
    fun Tip(title: String, description: String?, illustration: Painter?) {
        if (illustration != null) {
            // With FillWidth the image spans the full width and takes its height from its aspect
            // ratio.
            Image(
                painter = illustration,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 12.dp),
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.body1,
        )
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun TipsListScreen(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    tips: List<TipsListScreen.TipContent>,
    onDismiss: () -> Unit,
) {
    // The Box overlays its children. The bar is declared first, so it would be drawn under the
    // column without the zIndex values.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The title is empty, so the bar only carries the close icon. Color.Unspecified leaves the
        // icon drawable's own colours untinted.
        DevialetNavigationBar(
            modifier =
                Modifier
                    .zIndex(1f)
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            title = "",
            endContent = {
            DevialetNavigationBar.IconButton(
                painter = painterResource(id = materialR.drawable.ico_filled_close),
                tint = Color.Unspecified,
                onClick = onDismiss,
            )
        })
        // The padding comes before verticalScroll, so the side margins stay fixed while the
        // content scrolls.
        Column(
            modifier =
                Modifier
                    .zIndex(0f)
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keeps the title below the overlaid bar at rest. When scrolled, the content passes
            // under the bar.
            Spacer(modifier = Modifier.height(60.dp))
            Text(
                text = title,
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.title1,
            )
            // Only the subtitle adds the 32dp gap before the tips. Without it, the first tip
            // follows the title directly.
            if (subtitle != null) {
                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                    text = subtitle,
                    color = DevialetTheme.colorScheme.textSecondary,
                    style = DevialetTheme.typography.body1,
                )
            }
            for (tip in tips) {
                TipsListScreen.Tip(
                    tip.title,
                    tip.description,
                    tip.illustration,
                )
            }
            // Dismisses the same way as the close icon, but it sits at the end of the list, so the
            // user reaches it by scrolling.
            DevialetBoldButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp),
                text = stringResource(id = R.string.generic_button_understood),
                onClick = onDismiss,
            )
        }
    }
}

@Composable
private fun TipsListScreenPreview() {
    FullScreenModalPreview {
        // The trailing empty lambda is the onDismiss argument.
        TipsListScreen(
            modifier = Modifier.fillMaxSize(),
            title = "Some New Important Features",
            subtitle = "Here are some details",
            tips =
                listOf(
                    TipsListScreen.TipContent(
                        buildAnnotatedString { append("Tip Title") }.text,
                        buildAnnotatedString { append("Tip Description") }.text,
                        painterResource(id = materialR.drawable.illu_better_sound),
                    ),
                    TipsListScreen.TipContent(
                        buildAnnotatedString { append("Tip Title") }.text,
                        buildAnnotatedString { append("Tip Description") }.text,
                        painterResource(id = materialR.drawable.illu_better_sound),
                    ),
                    TipsListScreen.TipContent(
                        buildAnnotatedString { append("Tip Title") }.text,
                        buildAnnotatedString { append("Tip Description") }.text,
                        painterResource(id = materialR.drawable.illu_better_sound),
                    ),
                    TipsListScreen.TipContent(
                        buildAnnotatedString { append("Tip Title") }.text,
                        buildAnnotatedString { append("Tip Description") }.text,
                        painterResource(id = materialR.drawable.illu_better_sound),
                    ),
                ),
        ) { }
    }
}
