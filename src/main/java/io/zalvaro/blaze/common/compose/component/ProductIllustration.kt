/*
 * Renders product artwork as decorative images, either one product alone or two products
 * overlapped as a pair. Both composables get their painter from the product type's painterResource
 * extension, given an optional illustration variant, and pass scale, alignment and alpha straight
 * to Image. The paired version stacks two full-size images in one Box and shifts them diagonally
 * apart so both stay visible. The two previews show each layout on a square, tinted background.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Uses the HERO variant by default, while the paired version defaults to MAIN. With
 * contentDescription null the image is decorative, so accessibility services skip it and any label
 * must come from the caller.
 */
@Composable
fun SoloProductIllustration(
    modifier: Modifier = Modifier,
    productType: ProductType,
    illustrationType: ProductIllustrationType? = ProductIllustrationType.HERO,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
) {
    Image(
        modifier = modifier,
        painter = productType.painterResource(illustrationType),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        contentDescription = null,
    )
}

/**
 * Each side has its own product, variant, scale, alignment and alpha, so the two images can be
 * styled independently. The caller's modifier sizes the Box, and both images fill that size.
 */
@Composable
fun StereoProductIllustration(
    modifier: Modifier = Modifier,
    leftProductType: ProductType,
    leftIllustrationType: ProductIllustrationType? = ProductIllustrationType.MAIN,
    leftContentScale: ContentScale = ContentScale.Fit,
    leftAlignment: Alignment = Alignment.Center,
    leftAlpha: Float = 1f,
    rightProductType: ProductType,
    rightIllustrationType: ProductIllustrationType? = ProductIllustrationType.MAIN,
    rightContentScale: ContentScale = ContentScale.Fit,
    rightAlignment: Alignment = Alignment.Center,
    rightAlpha: Float = 1f,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The left image moves 32dp up and 32dp left, since -4 * 8 = -32. Offset moves only where
        // it is drawn, so the Box keeps its measured size and this image can reach past its top
        // and left edges.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .offset(x = (-4 * 8).dp, y = (-4 * 8).dp)
                .zIndex(0f),
            painter = leftProductType.painterResource(leftIllustrationType),
            alignment = leftAlignment,
            contentScale = leftContentScale,
            alpha = leftAlpha,
            contentDescription = null,
        )
        // The right image moves 32dp down and right, so it sits 64dp from the left image on each
        // axis. With zIndex 1 against 0 it is drawn on top wherever the two overlap.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .offset(x = (4 * 8).dp, y = (4 * 8).dp)
                .zIndex(1f),
            painter = rightProductType.painterResource(rightIllustrationType),
            alignment = rightAlignment,
            contentScale = rightContentScale,
            alpha = rightAlpha,
            contentDescription = null,
        )
    }
}

/**
 * Shows the single layout in a square 1:1 box, so the Fit scaling and centred alignment can be
 * checked.
 */
@Composable
@Preview
private fun PreviewSolo() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        SoloProductIllustration(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .background(DevialetTheme.colorScheme.neutralLowContrast),
            productType = ProductType.Twix.Black("Twix"),
            alpha = 1f,
        )
    }
}

/**
 * Shows two variants of one product family paired in a square box, so the diagonal overlap and
 * draw order can be checked.
 */
@Composable
@Preview
private fun PreviewStereo() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        StereoProductIllustration(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .background(DevialetTheme.colorScheme.neutralLowContrast),
            leftProductType = ProductType.Paco.Opera(),
            leftAlpha = 1f,
            rightProductType = ProductType.Paco.DarkChrome(),
            rightAlpha = 1f,
        )
    }
}
