/*
 * Builds the pieces that go inside a themed button: centered uppercase labels, a two-tone two-part
 * label, an icon and a progress spinner. Text and AnnotatedText lay out text the same way: with
 * marquee on, a single line scrolls; otherwise it wraps to at most two lines and ends with an
 * ellipsis. TwoPartText styles each part, then passes the combined string to AnnotatedText. Icon
 * and CircularProgress size themselves from 20.sp, so they grow with the user's font scale.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetButton {

    @Composable
    fun Text(
        text: String,
        marquee: Boolean = false,
    ) {
        // Keyed on marquee, so the modifier is rebuilt only when the flag changes, not on every
        // recomposition.
        val modifier = remember(marquee) {
            if (marquee) {
                // Int.MAX_VALUE iterations keeps the scroll going for as long as the label is
                // shown; unbounded height below lets two wrapped lines measure taller than the
                // incoming height constraint.
                Modifier.basicMarquee(iterations = Int.MAX_VALUE)
            } else {
                Modifier.wrapContentHeight(unbounded = true)
            }
        }
        Text(
            modifier = modifier,
            text = text.toUpperCase(Locale.current),
            style = DevialetTheme.typography.buttonTitle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = when (marquee) {
                // One line is what lets the marquee scroll sideways instead of wrapping.
                true -> 1
                false -> 2
            },
        )
    }

    @Composable
    fun AnnotatedText(
        text: AnnotatedString,
        marquee: Boolean = false,
    ) {
        val modifier = remember(marquee) {
            if (marquee) {
                Modifier.basicMarquee(iterations = Int.MAX_VALUE)
            } else {
                Modifier.wrapContentHeight(unbounded = true)
            }
        }
        Text(
            modifier = modifier,
            text = text.toUpperCase(),
            style = DevialetTheme.typography.buttonTitle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = when (marquee) {
                true -> 1
                false -> 2
            },
        )
    }

    /**
     * Either part may be null, and both null gives an empty label. For example, "play" and "next"
     * give "PLAY · NEXT", with PLAY in the primary color and " · NEXT" in the secondary color.
     */
    @Composable
    fun TwoPartText(
        firstPart: String? = null,
        secondPart: String? = null,
        separator: Char = '·',
        marquee: Boolean = false,
    ) {
        val annotatedString = buildAnnotatedString {
            if (firstPart != null) {
                withStyle(
                    DevialetTheme.typography.marqueeButtonTrailingText.toSpanStyle().copy(
                        color = DevialetTheme.colorScheme.textPrimary,
                    )
                ) {
                    append(firstPart.toUpperCase(Locale.current))
                }
            }
            if (secondPart != null) {
                withStyle(
                    DevialetTheme.typography.marqueeButtonTrailingText.toSpanStyle().copy(
                        color = DevialetTheme.colorScheme.textSecondary,
                    )
                ) {
                    // Only separate the parts when a first part was written
                    if (length != 0) {
                        // length counts what the builder holds so far, so an empty or null
                        // firstPart adds no separator. The separator is drawn in the secondary
                        // style.
                        append(" $separator ")
                    }
                    append(secondPart.toUpperCase(Locale.current))
                }
            }
        }
        AnnotatedText(
            text = annotatedString,
            marquee = marquee
        )
    }

    @Composable
    fun Icon(
        painter: Painter,
        contentDescription: String? = null,
        tint: Color = LocalContentColor.current,
    ) {
        // Converting sp through the current density applies font scale: at scale 1.5 the icon is
        // 30dp.
        val iconSize = with(LocalDensity.current) { 20.sp.toDp() }
        androidx.compose.material3.Icon(
            modifier = Modifier.size(iconSize),
            painter = painter,
            contentDescription = contentDescription,
            tint = tint,
        )
    }

    @Composable
    fun CircularProgress() {
        val progressSize = with(LocalDensity.current) { 20.sp.toDp() }
        // Reads the surrounding content color so the spinner matches the button's text color.
        val progressColor = LocalContentColor.current
        DevialetCircularProgress(
            modifier = Modifier.size(progressSize),
            color = progressColor,
            trackColor = Color.Unspecified
        )
    }
}
