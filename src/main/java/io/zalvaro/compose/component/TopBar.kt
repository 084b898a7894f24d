package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * The Devialet Top Bar is used on top of most screens, it provides a navigation option (icon, image, ...) on the start
 * and/or end of the screen.
 * It also provides a centered title on the screen.
 *
 * A fixed height is defined and can't be modified.
 *
 * The Design System makes sure to use the right color and center the text.
 * The Design System doesn't support multiline title.
 *
 * Usually the [DevialetTopBar] is on top of a screen, if you want a full-bleed image under the [DevialetTopBar] you
 * can use a [Box].
 *
 * @param modifier The modifier to apply to this layout
 * @param title The string title to be displayed at the center of the [DevialetTopBar]
 * @param onClickBack The callback called when the back button is clicked. If it's null, the back button is not
 * rendered.
 * @param endActions The trailing navigation content
 *
 * @see DevialetIconButton
 */
@Composable
fun DevialetTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClickBack: (() -> Unit)? = null,
    endActions: @Composable RowScope.() -> Unit = {
        // 0 for symmetry
        Spacer(modifier = Modifier.size(0.dp))
    }
) = DevialetTopBar(
    modifier = modifier,
    title = title,
    startActions = {
        onClickBack?.let {
            // With a null onClickBack the start row stays empty, so no back button takes space.
            DevialetIconButton(imageVector = Icons.Default.ArrowBack, contentDescription = null, onClick = it)
        }
    },
    endActions = endActions
)

/**
 * The Devialet Top Bar is used on top of most screens, it provides navigation options on the start and/or end of the
 * screen. It also provides a centered title on the screen.
 *
 * A fixed height is defined and can't be modified.
 *
 * The Design System makes sure to use the right color and center the text. The Design System doesn't support
 * multiline title.
 *
 * Usually the [DevialetTopBar] is on top of a screen,
 * if you want a full-bleed image under the [DevialetTopBar] you can use a [Box].
 *
 * @param modifier The modifier to apply to this layout
 * @param title The string title to be displayed at the center of the [DevialetTopBar]
 * @param startActions The leading navigation content
 * @param endActions The trailing navigation content
 *
 * @see DevialetIconButton
 */
@Composable
fun DevialetTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    startActions: @Composable RowScope.() -> Unit = {
        // 0 for symmetry
        Spacer(modifier = Modifier.size(0.dp))
    },
    endActions: @Composable RowScope.() -> Unit = {
        // 0 for symmetry
        Spacer(modifier = Modifier.size(0.dp))
    }
) = DevialetTopBar(
    modifier = modifier,
    content = title?.run {
        {
            // The title is always upper-cased and kept to one line, ellipsized when too long. A
            // null title gives null content rather than an empty Text.
            Text(
                text = uppercase(),
                style = DevialetTheme.typography.navigation,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    },
    startActions = startActions,
    endActions = endActions
)

/**
 * The full-screen Devialet Top Bar is used on top of most screens, it provides navigation options on the start
 * and/or end of the screen. It also provides a centered content on the screen.
 *
 * A fixed height is defined and can't be modified.
 *
 * @param modifier The modifier to apply to this layout
 * @param content The content to be displayed at the center of the [DevialetTopBar]
 * @param startActions The leading navigation content
 * @param endActions The trailing navigation content
 *
 * @see DevialetIconButton
 */
@Composable
fun DevialetTopBar(
    modifier: Modifier = Modifier,
    content: (@Composable BoxScope.() -> Unit)?,
    startActions: @Composable RowScope.() -> Unit = {
        // 0 for symmetry
        Spacer(modifier = Modifier.size(0.dp))
    },
    endActions: @Composable RowScope.() -> Unit = {
        // 0 for symmetry
        Spacer(modifier = Modifier.size(0.dp))
    }
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .height(DevialetTopBarDefaults.topBarHeight)
        .padding(DevialetTopBarDefaults.topBarPadding)
) {
    // Start actions, content and end actions are stacked siblings in one Box rather than laid out
    // in a Row, so the content is centred on the full width whatever the width of either action
    // row. The outer height is fixed and the padding sits inside it, so all three share the height
    // left after topBarPadding.
    Row(
        modifier = Modifier.align(Alignment.CenterStart),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        startActions()
    }

    // A null content, including a null title passed to the string overloads, adds no centre box at
    // all.
    content?.let {
        // Only topBarTitlePadding keeps the centred content clear of the action rows. A
        // single-line title is ellipsized once its text is wider than the space left after that
        // padding.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = DevialetTopBarDefaults.topBarTitlePadding)
        ) {
            it()
        }
    }

    // CenterEnd pins this row to the end edge. Arrangement.Start only orders the items inside a
    // row that wraps its children.
    Row(
        modifier = Modifier.align(Alignment.CenterEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        endActions()
    }
}

@Preview
@Composable
private fun PreviewTopBar() {
    val colorScheme = DevialetColorScheme.dark
    // A non-null callback is needed for the preview to show the back arrow.
    val onClickBack = {}

    DevialetTheme(
        colorScheme = colorScheme
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DevialetTopBar(
                title = "TopBar title",
                onClickBack = onClickBack,
                endActions = { PreviewTopBarActions() }
            )
        }
    }
}

@Composable
private fun PreviewTopBarActions() = DevialetIconButton(
    imageVector = Icons.Default.Star,
    contentDescription = null,
    onClick = { }
)

@Preview
@Composable
private fun PreviewTopBarWithIconTitle() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        // Exercises the content overload with an icon in place of a text title.
        DevialetTopBar(
            content = {
                Icon(imageVector = Icons.Default.Star, contentDescription = "Icon Title")
            },
            startActions = {
                DevialetIconButton(imageVector = Icons.Default.ArrowBack, contentDescription = null, onClick = { })
            },
            endActions = {
                DevialetIconButton(imageVector = Icons.Default.Star, contentDescription = null, onClick = { })
            }
        )
    }
}
