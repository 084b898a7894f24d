/*
 * Factory composables that build DevialetListItemImage values with preset padding and tinting for
 * list rows. Each one sets its own padding and overrides the data class default of 8 dp. The two
 * tinted variants turn a nullable colour into a tint filter. The product variant passes any filter
 * through unchanged. Default colours are read from DevialetTheme, so these factories need a
 * composable context.
 */
package io.zalvaro.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.theme.DevialetTheme

object DevialetListItemDefaults {
    /**
     * Uses 16 dp padding and tints with neutralHighContrast by default. SrcIn paints the colour
     * only where the image has coverage, so the image keeps its shape but takes on one colour. A
     * null colour leaves the image untinted.
     */
    @Composable
    fun tintedImage(
        painter: Painter,
        contentDescription: String?,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        contentPadding: Dp = 16.dp,
        alpha: Float = 1f,
        color: Color? = DevialetTheme.colorScheme.neutralHighContrast,
        blendMode: BlendMode = BlendMode.SrcIn,
    ) = DevialetListItemImage(
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        contentPadding = contentPadding,
        alpha = alpha,
        colorFilter = if (color != null) ColorFilter.tint(color, blendMode) else null,
    )

    /**
     * Same tinting as tintedImage, but with 12 dp padding, the content colour and displayAsCard
     * set to true, so it is the only factory here that produces a card.
     */
    @Composable
    fun tintedCardImage(
        painter: Painter,
        contentDescription: String?,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        contentPadding: Dp = 12.dp,
        alpha: Float = 1f,
        color: Color? = DevialetTheme.colorScheme.content,
        blendMode: BlendMode = BlendMode.SrcIn,
    ) = DevialetListItemImage(
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        contentPadding = contentPadding,
        alpha = alpha,
        colorFilter = if (color != null) ColorFilter.tint(color, blendMode) else null,
        displayAsCard = true
    )

    /**
     * Uses 6 dp padding and no tint by default, which keeps the product artwork's own colours. Any
     * colorFilter given is applied as is.
     */
    @Composable
    fun productImage(
        painter: Painter,
        contentDescription: String?,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        contentPadding: Dp = 6.dp,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
    ) = DevialetListItemImage(
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        contentPadding = contentPadding,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
