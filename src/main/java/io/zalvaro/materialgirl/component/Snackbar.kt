/*
 * Draws a snack bar as a row with an optional leading icon slot and a title, on a neutral
 * background with a clipped, bordered shape. The overload that takes a type puts
 * DevialetSnackBar.SemanticIcon for that type into the icon slot and hands off to the slot-based
 * overload, which does all the layout. A null icon slot leaves only the title. Colors, shape,
 * border, padding, gap and typography are all read from DevialetTheme. The preview draws the
 * variants through ColorSchemeColumnPreview.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun DevialetSnackBarPreview() {
    // The preview covers Info, Warning, a null type and a custom icon slot, each with the same
    // title.
    ColorSchemeColumnPreview(
        spacing = 16.dp,
        content = {
            DevialetSnackBar(title = AnnotatedString("TITLE"), type = DevialetSnackBar.Type.Info)
            DevialetSnackBar(title = AnnotatedString("TITLE"), type = DevialetSnackBar.Type.Warning)
            DevialetSnackBar(title = AnnotatedString("TITLE"), type = null)

            DevialetSnackBar(
                title = AnnotatedString("TITLE"),
                icon = {
                    Image(imageVector = Icons.Default.PlayArrow, contentDescription = "")
                }
            )
        }
    )
}

/**
 * Snack bar showing a title next to a semantic icon.
 * Semantic colors do not apply to the background.
 */
@Composable
fun DevialetSnackBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    type: DevialetSnackBar.Type? = DevialetSnackBar.Type.Info
) {
    // A null type is still passed on to SemanticIcon, so this overload always fills the icon slot.
    // Only the slot-based overload can leave the icon out.
    DevialetSnackBar(
        modifier = modifier,
        title = title,
        icon = {
            DevialetSnackBar.SemanticIcon(type = type)
        }
    )
}


@Composable
fun DevialetSnackBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    icon: @Composable (() -> Unit)? = {
        DevialetSnackBar.SemanticIcon(type = DevialetSnackBar.Type.Info)
    }
) {
    // The shape, border thickness, paddings and icon-to-title gap are all taken from this one
    // shapes value.
    val dimensions = DevialetTheme.shapes

    // Clip comes before background so the fill follows the shape, and the border is drawn with
    // that same shape. The padding is applied after the border, so the content sits inside it.
    // Vertical padding and start/end padding are set in separate calls, and start and end swap
    // sides in right-to-left layouts.
    Row(
        modifier = modifier
            .clip(dimensions.snackbarShape)
            .background(color = DevialetTheme.colorScheme.backgroundNeutral100)
            .border(
                width = dimensions.snackbarBorderThickness,
                shape = dimensions.snackbarShape,
                color = DevialetTheme.colorScheme.borderNeutral100
            )
            .padding(vertical = dimensions.snackbarPaddingVertical)
            .padding(start = dimensions.snackbarPaddingLeft, end = dimensions.snackbarPaddingRight),

        horizontalArrangement = Arrangement.spacedBy(dimensions.snackbarSemanticIconandTitleGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null slot nothing is emitted here, so spacedBy adds no gap and the title begins
        // right at the start padding.
        icon?.invoke()
        Text(
            text = title,
            color = DevialetTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.snackBarTitle,
        )
    }
}
