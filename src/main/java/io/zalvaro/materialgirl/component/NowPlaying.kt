/*
 * A now-playing bar built from Compose layouts: a tappable source icon box, a weighted column with
 * the title and optional subtitle, and an expand button box, all in one row. DevialetNowPlaying
 * lays out the row and passes each text through AnimatedText. AnimatedText cross-slides old and
 * new values whenever the string changes, then hands the current value to TitleMetadata or
 * SubtitleMetadata. Those two draw an optional icon and a single-line marquee text. Sizes, shapes
 * and colors all come from DevialetTheme, so the layout follows the theme tokens.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.horizontalGradientFade
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * A now-playing bar showing the title and subtitle of the current content,
 * with a clickable source icon before them and an expand button after them.
 *
 * @param modifier The modifier to be applied to the Composable.
 * @param titleIcon The optional icon shown before the title.
 * @param title The title of the current content.
 * @param subtitleIcon The optional icon shown before the subtitle.
 * @param subtitle The optional subtitle of the current content.
 * @param sourceIcon The icon of the audio source.
 * @param onClickSourceIcon Called when the source icon is clicked.
 * @param onClickExpandIcon Called when the expand icon is clicked.
 * @param onClickMetadata Called when the bar is clicked; the bar is not clickable when null.
 */
@Composable
public fun DevialetNowPlaying(
    modifier: Modifier = Modifier,
    titleIcon: Painter? = null,
    title: String,
    subtitleIcon: Painter? = null,
    subtitle: String? = null,
    sourceIcon: Painter,
    onClickSourceIcon: () -> Unit,
    onClickExpandIcon: () -> Unit,
    onClickMetadata: (() -> Unit)? = null,
) {
    // When no metadata callback is given, clickable still needs a non-null onClick, so a no-op
    // lambda stands in. It is kept in remember so the same instance is reused across
    // recompositions. The enabled flag below keeps the bar inert in that case.
    val onMetadataClick: () -> Unit = onClickMetadata ?: remember { {} }
    // Modifier order matters here. Clip runs before background, so the fill follows the shape.
    // Clickable comes after clip, so the press ripple is cut to the shape too. Padding comes last,
    // so the padded area is still part of the click target.
    Row(
        modifier
            .clip(DevialetTheme.shapes.audioSourceShape)
            .background(DevialetTheme.colorScheme.backgroundNeutral100)
            .clickable(
                onClick = onMetadataClick,
                enabled = onClickMetadata != null
            )
            .padding(
                start = DevialetTheme.shapes.audioSourcePaddingLeft,
                end = DevialetTheme.shapes.audioSourcePaddingRight,
                top = DevialetTheme.shapes.audioSourcePaddingVertical,
                bottom = DevialetTheme.shapes.audioSourcePaddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = DevialetTheme.shapes.audioSourceGap,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The source icon box turns off the press feedback by passing a null interactionSource and
        // a null indication. It keeps Role.Button for accessibility. Its click is separate from
        // the bar's metadata click.
        Box(
            modifier = Modifier
                .size(DevialetTheme.shapes.audioSourceLeadingContainerSize)
                .clip(DevialetTheme.shapes.audioSourceLeadingContainerShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral200)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = onClickSourceIcon,
                    role = Role.Button,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is tinted with iconPrimary whatever colors the painter has.
            Icon(
                painter = sourceIcon,
                contentDescription = null,
                modifier = Modifier.size(DevialetTheme.shapes.audioSourceLeadingIconSize),
                tint = DevialetTheme.colorScheme.iconPrimary
            )
        }
        // weight(1f) gives the text column all the width left after the two fixed-size boxes and
        // the spacedBy gaps. horizontalGradientFade is called with a 0 dp start width and a 32 dp
        // end width.
        Column(
            modifier = Modifier
                .weight(1f)
                .horizontalGradientFade(startFadeWidth = 0.dp, endFadeWidth = 32.dp),
            verticalArrangement = Arrangement.spacedBy(
                space = 2.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // A new title string triggers the slide animation. An equal string does not, because
            // AnimatedContent compares target states.
            AnimatedText(title) { text ->
                TitleMetadata(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = text,
                    titleIcon = titleIcon
                )
            }
            // The subtitle may be null. A change from text to null still animates: the old text
            // slides out and the new content is an empty row. SizeTransform then shrinks the
            // height over the same 800 ms.
            AnimatedText(subtitle) { text ->
                SubtitleMetadata(
                    modifier = Modifier
                        .fillMaxWidth(),
                    subtitle = text,
                    subtitleIcon = subtitleIcon
                )
            }
        }
        // Unlike the source box, this box keeps the default clickable indication, so a press shows
        // feedback.
        Box(
            modifier = Modifier
                .size(DevialetTheme.shapes.audioSourceTrailingContainerSize)
                .clip(DevialetTheme.shapes.audioSourceTrailingContainerShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral200)
                .clickable(
                    role = Role.Button,
                    onClick = onClickExpandIcon,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The arrow drawable is fixed here and is not a parameter of the bar.
            Icon(
                painter = painterResource(R.drawable.ico_arrow_top),
                contentDescription = null,
                modifier = Modifier.size(DevialetTheme.shapes.audioSourceTrailingIconSize),
                tint = DevialetTheme.colorScheme.iconPrimary
            )
        }
    }
}

/**
 * Draws the title row. The icon shows only when both the title and titleIcon are non-null. For a
 * null title the row is empty.
 */
@Composable
private fun TitleMetadata(
    modifier: Modifier = Modifier,
    title: String?,
    titleIcon: Painter?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = DevialetTheme.shapes.audioSourceHasSourceTitleandSlotGap,
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is nullable because AnimatedText passes String? to its content, even though
        // DevialetNowPlaying always supplies a non-null title.
        title?.let {
            titleIcon?.let { icon ->
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(DevialetTheme.shapes.audioSourceHasSourceSlotSize),
                    tint = DevialetTheme.colorScheme.iconPrimary
                )
            }
            // weight(1f) caps the text to the space left after the icon. basicMarquee only scrolls
            // when the single line is wider than that space. It repeats forever, with a 16 dp gap
            // between passes.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        spacing = MarqueeSpacing(16.dp)
                    ),
                text = it,
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.audioSourceTitle,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
        }
    }
}

/**
 * Same layout as TitleMetadata, but with the description gap token, iconSecondary and
 * textSecondary colors, and the description typography.
 */
@Composable
private fun SubtitleMetadata(
    modifier: Modifier = Modifier,
    subtitle: String?,
    subtitleIcon: Painter?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = DevialetTheme.shapes.audioSourceHasSourceDescriptionandSlotGap,
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and text are both skipped when the subtitle is null, so the row stays empty
        // instead of showing a lone icon.
        subtitle?.let {
            subtitleIcon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(DevialetTheme.shapes.audioSourceHasSourceSlotSize),
                    tint = DevialetTheme.colorScheme.iconSecondary
                )
            }
            // The marquee settings match the title, so both lines scroll the same way when they
            // overflow.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        spacing = MarqueeSpacing(16.dp)
                    ),
                text = it,
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = DevialetTheme.typography.audioSourceDescription
            )
        }
    }
}

/**
 * Wraps AnimatedContent keyed on the text value. The content lambda receives the state for the
 * current or outgoing slot, so it must handle null.
 */
@Composable
private fun AnimatedText(
    text: String?,
    content: @Composable (String?) -> Unit
) {
    // The transition spec lambda is kept in remember so it is built once per call site rather than
    // on every recomposition.
    AnimatedContent(
        targetState = text,
        transitionSpec = remember {
            {
                // Timing, traced for content 20 px tall: the incoming text starts at y=20 and
                // slides up to 0 while fading in. It waits 100 ms, then runs 800 ms, so it ends at
                // 900 ms. The outgoing text starts at once, moving from 0 to -20 and fading out
                // over 800 ms. The small delay lets the old line begin leaving first.
                // SizeTransform with clip = true keeps the sliding lines inside the container
                // bounds and resizes it linearly over 800 ms.
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 800,
                        delayMillis = 100,
                        easing = LinearEasing
                    ),
                ) + slideInVertically(
                    animationSpec = tween(
                        durationMillis = 800,
                        delayMillis = 100,
                        easing = FastOutSlowInEasing
                    ),
                    initialOffsetY = { it }
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 800,
                        easing = LinearEasing
                    )
                ) + slideOutVertically(
                    animationSpec = tween(
                        durationMillis = 800,
                        easing = FastOutSlowInEasing
                    ),
                    targetOffsetY = { -it }
                ) using SizeTransform(
                    sizeAnimationSpec = { _, _ ->
                        tween(800, easing = LinearEasing)
                    },
                    clip = true
                )
            }
        },
        label = "animatedText"
    ) { targetText ->
        content(targetText)
    }
}

/**
 * Renders both light and dark variants of the same sample.
 */
@PreviewLightDark
@Composable
private fun PreviewDevialetNowPlaying() {
    ColorSchemeColumnPreview(
        spacing = 12.dp
    ) {
        // onClickMetadata is left out, so this sample bar is not clickable as a whole. Only the
        // source and expand boxes react.
        DevialetNowPlaying(
            title = "Hello, now playing",
            subtitle = "Hello",
            sourceIcon = painterResource(R.drawable.ico_audio),
            subtitleIcon = painterResource(id = R.drawable.ico_horizontal_dots),
            titleIcon = painterResource(id = R.drawable.ico_horizontal_dots),
            onClickSourceIcon = {},
            onClickExpandIcon = {}
        )
    }
}
