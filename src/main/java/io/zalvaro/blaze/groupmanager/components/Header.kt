/*
 * Draws the top bar of a group screen: a 64 dp cover tile on the left, a middle column with the
 * group's system names, an optional title and an optional subtitle, and a down-arrow button on the
 * right. Header reads all of its content from a nullable GroupState.Selector, and the two click
 * callbacks are the only way it reports anything back to the caller. GroupStateCover picks what to
 * draw from an ImageResource: the cover itself, then the source icon, then one or two stacked
 * product illustrations. The two build functions join a main text and an extra text with a bullet
 * separator, and the title version also dims the extra part. The preview shows Header in the dark
 * scheme with sample data.
 */
package io.zalvaro.blaze.groupmanager.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.view.GroupNameTextView
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.common.ImageResource
import java.util.UUID

@Composable
fun Header(
    groupState: GroupState.Selector?,
    onClickCoverArt: () -> Unit,
    onClickDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When there is no selector, an empty box with the same padding and size takes the cover's
        // place, so the text column keeps its horizontal position whether or not a group is
        // present.
        if (groupState != null) {
            // The cover is clickable with no indication, so a tap shows no ripple. The interaction
            // source is remembered so it survives recomposition.
            GroupStateCover(
                groupState.cover,
                groupState.sourceIcon,
                groupState.groupIllustration,
                modifier = Modifier
                    .padding(16.dp)
                    .size(64.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClickCoverArt
                    ),
            )
        } else {
            Box(modifier = Modifier
                .padding(16.dp)
                .size(64.dp))
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory runs only when the view is first created, and it applies the text
            // appearance and the first name list. The update lambda then applies the names again
            // after creation and whenever a new lambda arrives. Both lambdas are remembered with
            // groupState as the key, so a new selector yields a new update lambda and pushes the
            // new names into the existing view. A null selector passes an empty list.
            AndroidView(
                factory = remember(groupState) {
                    { context ->
                        val view = GroupNameTextView(context)
                        TextViewCompat.setTextAppearance(view, R.style.BlazeText_Navigation)
                        view.setGroupName(groupState?.systemNames ?: emptyList())
                        view
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = remember(groupState) {
                    { it: GroupNameTextView ->
                        it.setGroupName(groupState?.systemNames ?: emptyList())
                    }
                }
            )
            // title stays null when there is no selector. The visibility check below treats null
            // the same as an empty string.
            val title = groupState?.let {
                buildHeaderTitle(groupState)
            }
            // The title line animates out when it would be empty, for example for a selector with
            // neither title nor titleExtra. An empty line would still take up its 2 dp top
            // padding.
            AnimatedVisibility(
                visible = (title ?: AnnotatedString("")).isNotEmpty(),
            ) {
                // A title wider than the column scrolls as a marquee with no iteration limit
                // instead of wrapping or truncating. The subtitle below ellipsizes instead.
                Text(
                    text = (title ?: AnnotatedString("")),
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .basicMarquee(iterations = Int.MAX_VALUE),
                    maxLines = 1,
                    style = DevialetTheme.typography.body1
                )
            }
            val subtitle = groupState?.let {
                buildHeaderSubtitle(groupState)
            }
            AnimatedVisibility(
                visible = (subtitle ?: "").isNotEmpty(),
            ) {
                // Only the displayed subtitle is uppercased. The string built by
                // buildHeaderSubtitle keeps its original case.
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = (subtitle ?: "").uppercase(),
                    style = DevialetTheme.typography.value,
                    color = DevialetTheme.colorScheme.contentVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        DevialetIconButton(
            Icons.Default.KeyboardArrowDown,
            null,
            modifier = Modifier
                .padding(16.dp)
                .size(40.dp),
            onClick = onClickDismiss
        )
    }
}

/**
 * The cover is always drawn to fill the incoming modifier's bounds. Header gives it a 64 dp
 * square.
 */
@Composable
fun GroupStateCover(
    cover: ImageResource,
    sourceIcon: ImageResource,
    nodeIllustration: NodeIllustration,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Without a cover, the source icon is shown instead
    val finalCover = if (cover is ImageResource.Empty) sourceIcon else cover
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each image branch builds a crossfading Coil request from context. The branches differ in
        // their data source, their scaling and whether the image is treated as an icon or as
        // artwork.
        when (finalCover) {
            is ImageResource.AndroidRes -> {
                // A resource id is treated as an icon. It sits on a rounded background, is inset
                // by 16 dp and fitted rather than cropped, and is tinted with contentVariant so it
                // matches the theme.
                val imageRequest = ImageRequest.Builder(context)
                    .data(finalCover.resId)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            DevialetTheme.colorScheme.background,
                            DevialetTheme.shapes.cornerMedium
                        )
                        .padding(16.dp),
                    placeholder = ColorPainter(DevialetTheme.colorScheme.background),
                    fallback = ColorPainter(DevialetTheme.colorScheme.background),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.contentVariant),
                )
            }
            is ImageResource.Bitmap -> {
                // A bitmap is treated as artwork and cropped to fill the square. The placeholder
                // and fallback paint the background colour, so the tile never shows through while
                // the image loads or when the data is null.
                val imageRequest = ImageRequest.Builder(context)
                    .data(finalCover.bitmap)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DevialetTheme.colorScheme.background),
                    placeholder = ColorPainter(DevialetTheme.colorScheme.background),
                    fallback = ColorPainter(DevialetTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
            }
            is ImageResource.Url -> {
                // A URL is handled the same way as a bitmap: cropped to fill, with
                // background-coloured placeholder and fallback.
                val imageRequest = ImageRequest.Builder(context)
                    .data(finalCover.url)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DevialetTheme.colorScheme.background),
                    placeholder = ColorPainter(DevialetTheme.colorScheme.background),
                    fallback = ColorPainter(DevialetTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )
            }
            is ImageResource.Empty -> {
                // This branch is reached only when both the cover and the source icon are Empty.
                // The group's illustration is drawn instead.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val firstIllustration = nodeIllustration.firstIllustration
                    val secondIllustration = nodeIllustration.secondIllustration
                    val tint = ColorFilter.tint(DevialetTheme.colorScheme.content)
                    // The branches are chosen as follows. If both illustrations are present, each
                    // takes half the height and they are nudged 3 dp towards each other so they
                    // overlap slightly. If only the first is present, it fills the tile. In every
                    // other case, including when only the second is present, nothing is drawn.
                    when {
                        firstIllustration != null && secondIllustration != null -> {
                            Image(
                                painter = painterResource(id = firstIllustration.iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .offset(y = 3.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (firstIllustration.isTintedIcon) {
                                    tint
                                } else {
                                    null
                                }
                            )
                            Image(
                                painter = painterResource(id = secondIllustration.iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .offset(y = (-3).dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (secondIllustration.isTintedIcon) {
                                    tint
                                } else {
                                    null
                                }
                            )
                        }
                        firstIllustration != null -> {
                            Image(
                                painter = painterResource(id = firstIllustration.iconRes),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (firstIllustration.isTintedIcon) {
                                    tint
                                } else {
                                    null
                                }
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * This function is composable because it reads a theme colour. start is captured before the
 * separator is appended, so the bullet is dimmed together with the extra text. For example, title
 * "A" with extra "B" gives "A • B" with " • B" in contentVariant. A null title with extra "B"
 * gives just "B", fully dimmed. A null or empty extra leaves only the title, which may itself be
 * empty.
 */
@Composable
private fun buildHeaderTitle(selector: GroupState.Selector) = buildAnnotatedString {
    append(selector.title ?: "")
    val extra = selector.titleExtra
    if (!extra.isNullOrEmpty()) {
        val start = length
        // The separator is added only when a title precedes it, so the result never starts with a
        // bullet.
        if (this.length > 0) {
            append(" • ")
        }
        append(extra)
        addStyle(
            style = SpanStyle(
                color = DevialetTheme.colorScheme.contentVariant
            ),
            start = start,
            end = length,
        )
    }
}

/**
 * This uses the same joining rule as the title but without styling, so it needs no theme and is
 * not composable. For example, a null subtitle with subtitleExtra "X" gives "X". Both null gives
 * "", which hides the subtitle line.
 */
private fun buildHeaderSubtitle(selector: GroupState.Selector) = buildString {
    append(selector.subtitle ?: "")
    val extra = selector.subtitleExtra
    if (!extra.isNullOrEmpty()) {
        if (this.isNotEmpty()) {
            append(" • ")
        }
        append(extra)
    }
}

@Preview
@Composable
private fun Preview() {
    // A fresh random group id is generated on every preview render. Only the first illustration is
    // set, so if the tile reaches the illustration branch it fills the tile with a single,
    // untinted image.
    val selector = GroupState.Selector(
        groupId = UUID.randomUUID(),
        systemNames = listOf(
            "Cuisine",
            "Chambre",
            "Salon",
        ),
        groupIllustration = NodeIllustration(
            firstIllustration = ProductIllustration(R.drawable.device_paula_green_side, false),
        ),
        sourceIcon = ImageResource.AndroidRes(io.zalvaro.materialgirl.R.drawable.ico_wave_mini),
        title = "Tile by tile",
        subtitle = "Alvvays · Blue Rev",
        subtitleExtra = "Spotify",
    )
    // The callbacks are remembered no-op lambdas, so taps in the preview do nothing.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Header(
            groupState = selector,
            onClickCoverArt = remember { {} },
            onClickDismiss = remember { {} },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
