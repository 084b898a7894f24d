/*
 * Renders one group row of a player selector: a tappable cover at the start, name, title, subtitle
 * and battery lines in the middle, and an action glyph at the end. AvailableGroup lays out the row
 * and passes the same GroupState.Selector to GroupIllustration, GroupMetadata and GroupAction. The
 * only state held locally is the cover-failure flag inside GroupIllustration. Three separate
 * callbacks let the row body, the cover and the action be handled apart. Title and subtitle text
 * are joined by buildMetadataAnnotatedString, and battery readings are drawn by
 * PlayerBatteryIndicator, beside the name when batteryTitle is set and under the subtitle when
 * batterySubtitle is set.
 */
package io.zalvaro.blaze.home.selector.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.color.getBatteryColorRes
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.view.image.PlayerCoverView
import io.zalvaro.blaze.view.GroupNameTextView
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.materialgirl.R as DevialetR
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.DevialetTintedIconButton
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders AvailableGroup inside ColorSchemeColumnPreview with fixed sample state and no-op
 * callbacks.
 */
@Composable
fun PlayerSelectorAvailableGroupPreview() {
    ColorSchemeColumnPreview(spacing = 16.dp) {
        // The preview shows one active group that opens its player.
        PlayerSelector.AvailableGroup(
            state = GroupState.Selector(
                groupId = java.util.UUID(1, 1),
                systemNames = listOf("Salon", "Chambre"),
                isActive = true,
                title = "Seven",
                subtitle = "Men I Trust",
                action = GroupState.Selector.Action.ShowPlayer
            ),
            onClick = remember { {} },
            onClickCover = remember { {} },
            onClickAction = remember { {} }
        )
    }
}

/**
 * Because the cover carries its own clickable inside the row's clickable, a tap on the cover runs
 * onClickCover and not onClick.
 */
@Composable
fun PlayerSelector.AvailableGroup(
    modifier: Modifier = Modifier,
    state: GroupState.Selector,
    onClick: () -> Unit,
    onClickCover: () -> Unit,
    onClickAction: () -> Unit
) {
    // Color.Unspecified leaves an inactive row without a fill of its own.
    val containerColor = when {
        state.isActive -> DevialetTheme.colorScheme.backgroundNeutral300
        else -> Color.Unspecified
    }

    DevialetSection(modifier = modifier) {
        // background comes before clickable so the ripple draws over the fill, and padding comes
        // after it so the 16dp margin is part of the tappable area.
        Row(
            modifier = Modifier
                .background(containerColor)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null interactionSource and indication make cover taps show no ripple.
            GroupIllustration(
                modifier = Modifier
                    .size(64.dp)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onClickCover
                    ),
                state = state
            )

            // weight(1f) gives the metadata whatever width is left after the 64dp cover, the 40dp
            // action and two 16dp gaps.
            GroupMetadata(
                modifier = Modifier.weight(1f),
                state = state
            )

            // The fixed 40dp box keeps the action slot's width even when the action draws nothing.
            GroupAction(
                modifier = Modifier.size(40.dp),
                action = state.action,
                onClick = onClickAction
            )
        }
    }
}

@Composable
private fun PlayerSelector.GroupIllustration(
    modifier: Modifier = Modifier,
    state: GroupState.Selector
) {
    // Keyed on state.cover, so a new cover resets the flag and gets a fresh load attempt after an
    // earlier failure.
    var fallbackToIllustration by remember(state.cover) { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Priority is the cover image unless it is empty or has failed, then the source icon
        // unless it is empty, then the product illustration.
        when {
            state.cover !is ImageResource.Empty && !fallbackToIllustration -> {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.cover)
                        .listener(
                            object : ImageRequest.Listener {
                                override fun onStart(request: ImageRequest) {}

                                override fun onSuccess(
                                    request: ImageRequest,
                                    result: SuccessResult
                                ) {}

                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    // Setting the flag recomposes the box into the source-icon
                                    // branch if that icon is set, otherwise into the product
                                    // illustration.
                                    fallbackToIllustration = true
                                }

                                override fun onCancel(request: ImageRequest) {}
                            }
                        )
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            // The 16dp inner padding leaves the tinted glyph 32dp inside the 64dp box.
            state.sourceIcon !is ImageResource.Empty -> {
                AsyncImage(
                    model = state.sourceIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .fillMaxSize()
                        .padding(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.backgroundNeutral500)
                )
            }

            else -> {
                // The view is created once; the update lambda is rebuilt whenever state changes,
                // so the reused view receives the current groupIllustration.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = remember { { context: Context -> PlayerCoverView(context) } },
                    update = remember(state) {
                        { playerCoverView: PlayerCoverView ->
                            playerCoverView.setProductIllustration(state.groupIllustration)
                            // The illustration is set before the view is told to show it.
                            playerCoverView.showProductIllustration()
                        }
                    }
                )
            }
        }

        // A graphicsLayer translation does not change layout, so the badges overlap the gap beside
        // the cover without pushing the metadata column.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                // Shift the badges half their width past the end edge
                .graphicsLayer(
                    remember<GraphicsLayerScope.() -> Unit> { { translationX = size.width / 2f } }
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The count is systemNames.size; the preview's two system names show "2".
            if (state.showSystemCount) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            DevialetTheme.colorScheme.backgroundNeutral500,
                            CircleShape
                        )
                ) {
                    // Unbounded wrapping lets a wider number, such as three digits, overflow the
                    // 24dp circle instead of being squeezed into it.
                    Text(
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center, unbounded = true)
                            .align(Alignment.Center),
                        text = state.systemNames.size.toString(),
                        style = DevialetTheme.typography.body2,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Alpha 0 instead of leaving the icon out keeps its 20dp slot, so the count badge sits
            // at the same height whether or not the warning shows.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(if (state.showWarningBadge) 1f else 0f),
                painter = painterResource(R.drawable.ico_error),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun PlayerSelector.GroupMetadata(modifier: Modifier = Modifier, state: GroupState.Selector) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child, which lets the
        // divider's fillMaxHeight match that height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The factory applies single-line mode and the text appearance once; the update
            // re-sends systemNames each time state changes.
            AndroidView(
                factory = { context ->
                    GroupNameTextView(context)
                        .also { textView ->
                            textView.maxLines = 1
                            TextViewCompat.setTextAppearance(
                                textView,
                                R.style.BlazeText_Navigation
                            )
                        }
                },
                update = remember(state) {
                    { tv: GroupNameTextView -> tv.setGroupName(state.systemNames) }
                }
            )

            // With a battery title, a divider and an indicator follow the group name on the same
            // line.
            state.batteryTitle?.let {
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 6.dp),
                    thickness = 1.5.dp,
                    color = DevialetTheme.colorScheme.textPrimary
                )

                PlayerBatteryIndicator(
                    chargeLevel = it.chargeLevel,
                    charging = it.isCharging
                )
            }
        }

        // titleExtra is drawn in the secondary text colour after the title.
        val metadataTitle = buildMetadataAnnotatedString(
            firstPart = state.title,
            secondPart = state.titleExtra,
            secondPartColor = DevialetTheme.colorScheme.textSecondary
        )

        // When both parts are null or empty the line is skipped entirely rather than leaving a
        // blank row.
        if (metadataTitle.isNotEmpty()) {
            // With iterations set to Int.MAX_VALUE, a title too long for one line keeps scrolling.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(iterations = Int.MAX_VALUE),
                text = metadataTitle,
                style = DevialetTheme.typography.body1,
                maxLines = 1
            )
        }

        // No colour is passed, so subtitleExtra keeps the secondary colour set on the Text below.
        val metadataSubtitle = buildMetadataAnnotatedString(
            firstPart = state.subtitle,
            secondPart = state.subtitleExtra
        )

        if (metadataSubtitle.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(iterations = Int.MAX_VALUE),
                text = metadataSubtitle,
                style = DevialetTheme.typography.value,
                color = DevialetTheme.colorScheme.textSecondary,
                maxLines = 1
            )
        }

        // A battery subtitle puts the indicator on its own line under the subtitle.
        state.batterySubtitle?.let {
            PlayerBatteryIndicator(
                modifier = Modifier.padding(top = 4.dp),
                chargeLevel = it.chargeLevel,
                charging = it.isCharging
            )
        }
    }
}

/**
 * Examples: ("Seven", "Live") gives "Seven • Live"; (null, "Live") gives "Live" with no separator;
 * ("Seven", null) gives "Seven"; (null, null) gives an empty string.
 */
private fun PlayerSelector.buildMetadataAnnotatedString(
    firstPart: String?,
    secondPart: String?,
    secondPartColor: Color = Color.Unspecified,
    separator: String = " • "
): AnnotatedString {
    return buildAnnotatedString {
        // A null first part appends nothing, so length stays 0.
        append(firstPart.orEmpty())

        if (!secondPart.isNullOrEmpty()) {
            withStyle(SpanStyle(color = secondPartColor)) {
                // length counts what has been appended so far, so the separator appears only when
                // firstPart was non-empty; it also takes the second part's colour because it is
                // inside withStyle.
                if (length > 0) {
                    append(separator)
                }

                append(secondPart)
            }
        }
    }
}

@Composable
private fun PlayerSelector.GroupAction(
    modifier: Modifier = Modifier,
    action: GroupState.Selector.Action,
    onClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (action) {
            is GroupState.Selector.Action.GroupManagerDisabled,
            GroupState.Selector.Action.OpenGroupManager -> {
                // GroupManagerDisabled is matched by type and OpenGroupManager by equality; both
                // render the same link button wired to onClick.
                DevialetTintedIconButton(
                    painter = painterResource(DevialetR.drawable.ico_link),
                    onClick = onClick
                )
            }

            // The chevron is a plain Icon with no click handler, so a tap on it falls through to
            // the row's onClick.
            GroupState.Selector.Action.ShowPlayer -> {
                Icon(
                    painter = painterResource(DevialetR.drawable.ico_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    tint = DevialetTheme.colorScheme.textPrimary
                )
            }

            // None leaves the 40dp box empty.
            GroupState.Selector.Action.None -> Unit
        }
    }
}

/**
 * Draws a dot coloured by getBatteryColorRes for the charge level, the level as a percentage, and
 * a charging glyph when charging; chargeLevel 45 with charging true shows the dot, "45%" and the
 * glyph.
 */
@Composable
private fun PlayerSelector.PlayerBatteryIndicator(
    modifier: Modifier = Modifier,
    chargeLevel: Int,
    charging: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(8.dp),
            painter = painterResource(R.drawable.ico_dot),
            contentDescription = null,
            tint = colorResource(chargeLevel.getBatteryColorRes())
        )

        // Clip overflow with a single line cuts any excess text instead of wrapping it.
        Text(
            text = "$chargeLevel%",
            style = DevialetTheme.typography.navigation,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )

        // When not charging, nothing is reserved for the glyph, so the row narrows.
        if (charging) {
            Icon(
                modifier = Modifier.size(10.dp),
                painter = painterResource(DevialetR.drawable.ico_charging),
                contentDescription = null,
                tint = DevialetTheme.colorScheme.textPrimary
            )
        }
    }
}
