/*
 * Lays out a step screen: a centered title, an optional subtitle, an optional ringed icon, an
 * optional illustration, and an actions area pinned at the bottom. Three public overloads differ
 * only in the icon they take: none, a Painter or an ImageVector. Each turns its icon into a
 * composable slot and delegates to one private FlowStep that does all the layout.
 * FlowStep.Illustration describes what to draw, and fromProductTypes picks a variant from a list
 * of product types. The previews render each illustration variant in the dark scheme.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.annotation.DrawableRes
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.myfavoritethings.product.ProductType
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetCardScaffold
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Namespace for the illustration model shared by every FlowStep overload.
 */
object FlowStep {
    /**
     * Sealed, so the private FlowStep's when over the three variants covers every case.
     */
    sealed interface Illustration {
        /**
         * A drawable resource id, drawn with Fit scaling and fixed padding.
         */
        data class Simple(
            @DrawableRes val resource: Int
        ) : Illustration

        /**
         * One product with a chosen illustration type, MAIN by default; fromProductTypes picks DUO
         * here for a two-product list.
         */
        data class SoloProduct(
            val productType: ProductType,
            val illustrationType: ProductIllustrationType = ProductIllustrationType.MAIN
        ) : Illustration

        /**
         * Two products drawn as left and right, each with its own illustration type.
         */
        data class StereoProduct(
            val leftProductType: ProductType,
            val leftIllustrationType: ProductIllustrationType = ProductIllustrationType.MAIN,
            val rightProductType: ProductType,
            val rightIllustrationType: ProductIllustrationType = ProductIllustrationType.MAIN
        ) : Illustration

        companion object {
            /**
             * Maps the list size to a variant: 0 gives null, so no illustration is drawn; 1 gives
             * SoloProduct; 2 prefers a DUO image of the first product; 3 or more show only the
             * first product.
             */
            fun fromProductTypes(productTypes: List<ProductType>): Illustration? {
                return when (productTypes.size) {
                    0 -> null
                    1 -> SoloProduct(
                        productType = productTypes[0]
                    )

                    // Only the first product's DUO resource is looked up. For [A, B], a DUO image
                    // for A gives SoloProduct(A, DUO) and B is not drawn. Without one the result
                    // is StereoProduct(A, B).
                    2 -> {
                        // First see if a duo illustration is available for the first one
                        productTypes[0].illustrationRes(
                            type = ProductIllustrationType.DUO
                        )?.let {
                            SoloProduct(
                                productType = productTypes[0],
                                illustrationType = ProductIllustrationType.DUO
                            )
                        } ?: run {
                            StereoProduct(
                                leftProductType = productTypes[0],
                                rightProductType = productTypes[1]
                            )
                        }
                    }

                    else -> {
                        // For now it's just the first one
                        SoloProduct(
                            productType = productTypes.first()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Passes null as the icon slot. The Painter and ImageVector overloads take non-null icons, so only
 * the private overload accepts that null and the call resolves to it.
 */
@Composable
fun FlowStep(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    illustration: FlowStep.Illustration? = null,
    actions: @Composable () -> Unit = {},
)
{
    FlowStep(modifier, title, subtitle, null, illustration, actions)
}

/**
 * Wraps the Painter in the ringed FlowStepIcon before delegating.
 */
@Composable
fun FlowStep(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: Painter,
    illustration: FlowStep.Illustration? = null,
    actions: @Composable () -> Unit = {},
)
{
    FlowStep(modifier, title, subtitle, { FlowStepIcon(icon = icon) }, illustration, actions)
}

/**
 * An 80dp box with a 2dp circular border at its outer edge. The border comes before the padding in
 * the chain, so the 24dp inset shrinks only the glyph, leaving 80 − 2 × 24 = 32dp for it.
 */
@Composable
private fun FlowStepIcon(icon: Painter)
{
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .border(
                2.dp,
                DevialetTheme.colorScheme.neutralMediumContrast,
                CircleShape,
            )
            .padding(24.dp),
        tint = DevialetTheme.colorScheme.primary,
    )
}

/**
 * Same as the Painter overload, for vector icons.
 */
@Composable
fun FlowStep(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: ImageVector,
    illustration: FlowStep.Illustration? = null,
    actions: @Composable () -> Unit = {},
)
{
    FlowStep(modifier, title, subtitle, { FlowStepIcon(icon = icon) }, illustration, actions)
}

/**
 * Vector counterpart of the Painter FlowStepIcon, with the same 80dp ring and 32dp glyph area.
 */
@Composable
private fun FlowStepIcon(icon: ImageVector)
{
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .border(
                2.dp,
                DevialetTheme.colorScheme.neutralMediumContrast,
                CircleShape,
            )
            .padding(24.dp),
        tint = DevialetTheme.colorScheme.primary,
    )
}

/**
 * Does the layout for all three public overloads. The outer column gives the scrolling content
 * column weight 1 and puts the actions column after it, so the actions stay below the scroll area
 * and do not scroll with it.
 */
@Composable
private fun FlowStep(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: @Composable (() -> Unit)? = null,
    illustration: FlowStep.Illustration? = null,
    actions: @Composable () -> Unit = {},
)
{
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // verticalScroll lets tall text or a large illustration scroll inside the weighted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            // Each of the three gaps (above the text, between text and illustration, below the
            // illustration) pairs a fixed 40dp spacer with a weight-1 spacer. The fixed part is
            // the minimum gap, and equal weights split any extra height evenly among the three.
            Spacer(Modifier.height(40.dp))
            Spacer(Modifier.weight(1f))

            // The 40dp side padding narrows the text block, while product illustrations fill the
            // whole width.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            )
            {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = DevialetTheme.typography.title2,
                    color = DevialetTheme.colorScheme.content,
                    textAlign = TextAlign.Center,
                )
                // Drawn only when a subtitle is given, 8dp under the title.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        style = DevialetTheme.typography.body2,
                        color = DevialetTheme.colorScheme.contentVariant,
                        textAlign = TextAlign.Center,
                    )
                }
                // The icon slot sits 40dp under the text; the icon-less overload passes null, so
                // nothing is added.
                icon?.let {
                    Box(modifier = Modifier.padding(
                        top = 40.dp,
                    )) {
                        it()
                    }
                }
            }

            Spacer(Modifier.height(40.dp))
            Spacer(Modifier.weight(1f))
            // A null illustration leaves only the spacers in this area.
            illustration?.let {
                // Product illustrations apply aspectRatio before fillMaxWidth, so their height
                // follows the width at 1.4:1: a 350dp-wide column gives 250dp. Simple drawables
                // keep their own proportions through Fit, with 40dp above and 24dp below.
                when (it)
                {
                    is FlowStep.Illustration.SoloProduct    -> SoloProductIllustration(
                        modifier = Modifier
                            .aspectRatio(1.4f)
                            .fillMaxWidth(),
                        productType = it.productType,
                        illustrationType = it.illustrationType,
                    )
                    is FlowStep.Illustration.StereoProduct  -> StereoProductIllustration(
                        modifier = Modifier
                            .aspectRatio(1.4f)
                            .fillMaxWidth(),
                        leftProductType = it.leftProductType,
                        leftIllustrationType = it.leftIllustrationType,
                        rightProductType = it.rightProductType,
                        rightIllustrationType = it.rightIllustrationType,
                    )
                    is FlowStep.Illustration.Simple -> Image(
                        painterResource(it.resource),
                        null, Modifier
                            .padding(
                                top = 40.dp,
                                bottom = 24.dp,
                            )
                            .fillMaxWidth(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Spacer(Modifier.height(40.dp))
            Spacer(Modifier.weight(1f))
        }
        // Caller actions are stacked here with 16dp side and bottom padding, outside the scroll
        // area.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            actions()
        }
    }
}

/**
 * Shows the result fromProductTypes builds for two products when a DUO image exists, with an icon,
 * in a box capped at 450 × 900dp.
 */
@Preview
@Composable
private fun PreviewDuo() {
    val product = FlowStep.Illustration.SoloProduct(ProductType.Phoenix.Classic, ProductIllustrationType.DUO)
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        Box(
            modifier = Modifier
                .sizeIn(maxWidth = 450.dp, maxHeight = 900.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            DevialetCardScaffold(onClickBack = {}) {
                FlowStep(
                    modifier = Modifier.fillMaxSize(),
                    title = "Here is a title",
                    subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                    icon = Icons.Default.Check,
                    illustration = product,
                    actions = { PreviewDuoActions() }
                )
            }
        }
    }
}

/**
 * Two stacked actions, the second 8dp below the first.
 */
@Composable
private fun PreviewDuoActions() {
    DevialetPrimaryButton("Do something", onClick = {})
    DevialetTextButton("Something else", modifier = Modifier.padding(top = 8.dp), onClick = {})
}

/**
 * Shows the side-by-side StereoProduct variant without an icon and without the size-capping box.
 */
@Preview
@Composable
private fun PreviewStereo() {
    val product = FlowStep.Illustration.StereoProduct(ProductType.Paco.Opera(), ProductIllustrationType.MAIN, ProductType.Paco.DarkChrome(), ProductIllustrationType.MAIN)
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        DevialetCardScaffold(onClickBack = {}) {
            FlowStep(
                modifier = Modifier.fillMaxSize(),
                title = "Here is a title",
                subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                illustration = product,
                actions = { PreviewStereoActions() }
            )
        }
    }
}

/**
 * Same two-action footer as the duo preview.
 */
@Composable
private fun PreviewStereoActions() {
    DevialetPrimaryButton("Do something", onClick = {})
    DevialetTextButton("Something else", modifier = Modifier.padding(top = 8.dp), onClick = {})
}

/**
 * Shows SoloProduct with the HERO illustration type plus an icon, in the capped box.
 */
@Preview
@Composable
private fun PreviewSolo() {
    val product = FlowStep.Illustration.SoloProduct(ProductType.Paco.Opera(), ProductIllustrationType.HERO)
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        Box(
            modifier = Modifier
                .sizeIn(maxWidth = 450.dp, maxHeight = 900.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            DevialetCardScaffold(onClickBack = {}) {
                FlowStep(
                    modifier = Modifier.fillMaxSize(),
                    title = "Here is a title",
                    subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                    icon = Icons.Default.Check,
                    illustration = product,
                    actions = { PreviewSoloActions() }
                )
            }
        }
    }
}

/**
 * Same two-action footer, for the solo preview.
 */
@Composable
private fun PreviewSoloActions() {
    DevialetPrimaryButton("Do something", onClick = {})
    DevialetTextButton("Something else", modifier = Modifier.padding(top = 8.dp), onClick = {})
}

/**
 * Shows the Simple drawable variant with no icon.
 */
@Preview
@Composable
private fun PreviewGeneric() {
    val product = FlowStep.Illustration.Simple(R.drawable.diablo_tips_adaptation_room)
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        DevialetCardScaffold(onClickBack = {}) {
            FlowStep(
                modifier = Modifier.fillMaxSize(),
                title = "Here is a title",
                subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                illustration = product,
                actions = { PreviewGenericActions() }
            )
        }
    }
}

/**
 * A single text button, to check the footer with one action.
 */
@Composable
private fun PreviewGenericActions() {
    DevialetTextButton("Something else", modifier = Modifier.padding(top = 8.dp), onClick = {})
}
