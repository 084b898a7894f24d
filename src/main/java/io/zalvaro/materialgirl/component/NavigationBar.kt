/*
 * Draws a top navigation bar with an optional back button, a centered title and an optional
 * trailing area. Two convenience overloads turn a title string and nullable callbacks into slot
 * content, and both hand off to the slot-based overload that does the layout. A null callback
 * leaves its slot empty, but the slot's minimum size is still reserved.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

/**
 * Both callbacks are set, so the back and close buttons are both rendered.
 */
@Composable
private fun PreviewDevialetNavigationBar() {
    ColorSchemeColumnPreview(
        spacing = 12.dp,
    ) {
        DevialetNavigationBar(
            title = "Title",
            onClickBack = {},
            onClickClose = {},
        )
    }
}

/**
 * Each side slot keeps a 44dp minimum width plus 6dp padding on both sides, 56dp in total, even
 * when its button is missing. With equal 56dp sides, the title stays centered across the full
 * width.
 */
@Composable
fun DevialetNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    onClickBack: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
) {
    DevialetNavigationBar(
        modifier = modifier,
        titleContent = {
            DevialetNavigationBar.Title(text = title)
        },
        startContent = {
            if (onClickBack != null) {
                // The back icon comes from a drawable resource, while the close icon comes from a
                // Material vector.
                DevialetNavigationBar.IconButton(
                    painter = painterResource(R.drawable.ico_back),
                    onClick = onClickBack,
                )
            }
        },
        endContent = {
            if (onClickClose != null) {
                                // rememberVectorPainter keeps the same painter across
                                // recompositions instead of building a new one each time.
                                DevialetNavigationBar.IconButton(
                    painter = rememberVectorPainter(Icons.Default.Close),
                    onClick = onClickClose,
                )
            }
        },
    )
}

/**
 * Use this overload when the trailing area needs custom items but the standard title and back
 * button should stay.
 */
@Composable
fun DevialetNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    onClickBack: (() -> Unit)? = null,
    endContent: @Composable RowScope.() -> Unit,
) {
    DevialetNavigationBar(
        modifier = modifier,
        titleContent = {
            DevialetNavigationBar.Title(text = title)
        },
        startContent = {
            if (onClickBack != null) {
                DevialetNavigationBar.IconButton(
                    painter = painterResource(R.drawable.ico_back),
                    onClick = onClickBack,
                )
            }
        },
        endContent = endContent,
    )
}

/**
 * The title is centered between the two side slots. If the end content grows wider than its 44dp
 * minimum, the title is pushed off the bar's center.
 */
@Composable
fun DevialetNavigationBar(
    modifier: Modifier = Modifier,
    titleContent: @Composable BoxScope.() -> Unit,
    startContent: @Composable (BoxScope.() -> Unit),
    endContent: @Composable (RowScope.() -> Unit),
) {
    // The top safe-drawing inset is padded first, so the 44dp minimum height applies to the bar
    // below the status bar rather than including it.
    Row(
        modifier = modifier
            .windowInsetsPadding(
                insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top),
            )
            .defaultMinSize(
                minHeight = 44.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back button
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 6.dp,
                )
                .sizeIn(
                    minWidth = 44.dp,
                    minHeight = 44.dp,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Because this is BoxScope, several children given here would stack on top of each
            // other rather than sit side by side.
            startContent()
        }

        // weight(1f) gives the title every pixel left after the side slots are measured, so
        // SpaceBetween has no spare space to hand out.
        Box(
            modifier = Modifier
                .weight(1.0f)
                .padding(
                    vertical = 8.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            titleContent()
        }

        // Right elements / close button
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 6.dp,
                )
                .sizeIn(
                    minWidth = 44.dp,
                    minHeight = 44.dp,
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RowScope lets several trailing items line up side by side, pushed to the end by
            // Arrangement.End.
            endContent()
        }
    }
}
