/*
 * Builds the list rows of the group manager dialog: one for a system already in the group, one for
 * a system outside it, and one for a group whose leader is missing. Each row is a clickable Row
 * whose click handler and trailing radio button call the same callback, so tapping the row or the
 * button has the same effect. Private helpers draw the product illustration, the group leader
 * badge, and a radio button that becomes a progress spinner while isRequestOngoing is true. Member
 * and MissingLeader rows show the radio as selected; Outsider rows show it unselected.
 */
package io.zalvaro.blaze.groupmanager.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.iconPainterResource
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.blaze.groupmanager.GroupManagerDialog
import io.zalvaro.compose.component.DevialetCircularProgress
import io.zalvaro.compose.component.DevialetCircularProgressDefaults
import io.zalvaro.compose.component.DevialetRadioButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

@Composable
private fun Preview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Column {

        }
    }
}

@Composable
fun GroupManagerDialog.System.Member.ListItem(onLeaveGroup: (UUID) -> Unit, modifier: Modifier = Modifier) {
    // The row is clickable only while isRemovable is true and no request is running. The caller's
    // modifier is chained after clickable, so any padding it adds lies inside the tappable area.
    Row(
        modifier = Modifier
            .clickable(
                enabled = !isRequestOngoing && isRemovable,
                onClick = {
                    onLeaveGroup(id)
                }
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer padding plus the 64dp size give a fixed slot, so every row keeps the same
        // height whatever the product list holds.
        SystemIllustration(productFamily, productTypes, Modifier.padding(horizontal = 16.dp, vertical = 8.dp).size(64.dp))
        // weight(1f) lets the name take the space left after the illustration, badge and button,
        // and it ellipsizes on a single line.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            style = DevialetTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        if (isGroupLeader) {
            GroupLeaderIndicator(Modifier.padding(start = 8.dp))
        }
        // The radio is always selected because the system is already a member. enabled gates only
        // the button; while a request runs, the spinner replaces it, so it cannot be tapped.
        RadioButtonWithProgress(
            selected = true,
            enabled = isRemovable,
            inProgress = isRequestOngoing,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(40.dp),
            onSelected = { onLeaveGroup(id) }
        )
    }
}

@Composable
fun GroupManagerDialog.System.Outsider.ListItem(onJoinGroup: (UUID) -> Unit, modifier: Modifier = Modifier) {
    // The background is placed before clickable, so the click indication draws on top of the
    // background colour.
    Row(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.background)
            .clickable(
                enabled = !isRequestOngoing,
                onClick = {
                    onJoinGroup(id)
                }
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SystemIllustration(productFamily, productTypes, Modifier.padding(horizontal = 16.dp, vertical = 8.dp).size(64.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                style = DevialetTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The second line with the wave icon appears only when activeSource is not null;
            // otherwise only the name is shown.
            if (activeSource != null) {
                // height(IntrinsicSize.Min) makes this row as tall as its text. The icon's
                // fillMaxHeight plus aspectRatio(1f) then turn it into a square matching the body2
                // line height.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .height(IntrinsicSize.Min),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ico_wave_mini),
                        tint = DevialetTheme.colorScheme.contentVariant,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                    )
                    Text(
                        text = stringResource(activeSource),
                        color = DevialetTheme.colorScheme.contentVariant,
                        style = DevialetTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        }
        // Joining is always enabled. Only a running request blocks it, and then the spinner takes
        // the button's place.
        RadioButtonWithProgress(
            selected = false,
            enabled = true,
            inProgress = isRequestOngoing,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(40.dp),
            onSelected = { onJoinGroup(id) }
        )
    }
}

@Composable
fun GroupManagerDialog.System.MissingLeader.ListItem(onEjectLeader: () -> Unit, modifier: Modifier = Modifier) {
    // No system data is drawn here. The row uses a generic group icon, a fixed label and the
    // leader badge, and any tap calls onEjectLeader.
    Row(
        modifier = Modifier
            .clickable(
                enabled = !isRequestOngoing,
                onClick = { onEjectLeader() }
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Outer padding, then size(64.dp), then padding(16.dp), leave a 32dp icon centred in the
        // same 64dp slot that SystemIllustration fills in the other rows.
        Image(
            painter = painterResource(io.zalvaro.blaze.R.drawable.ico_speaker_group),
            contentDescription = null,
            colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.content),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(64.dp)
                .padding(16.dp)
        )
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(io.zalvaro.blaze.R.string.groupSelector_groupMenu_systemMissingItem),
            style = DevialetTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        GroupLeaderIndicator(Modifier.padding(start = 8.dp))
        // onEjectLeader is passed as is, since it already has the no-argument shape that
        // onSelected expects.
        RadioButtonWithProgress(
            selected = true,
            enabled = true,
            inProgress = isRequestOngoing,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(40.dp),
            onSelected = onEjectLeader
        )
    }
}

@Composable
private fun SystemIllustration(family: ProductType.Family, list: List<ProductType>, modifier: Modifier = Modifier) {
    // The tint is applied only to family icons, never to product images, which keep their own
    // colours.
    val tintColor = ColorFilter.tint(DevialetTheme.colorScheme.content)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unknown product types fall back to the tinted family icon
        when {
            // An empty list draws no image.
            list.isEmpty() -> return
            // Two products are stacked, each taking half of the column's height through
            // weight(1f). The +3dp and -3dp offsets move them 6dp closer, so they read as one
            // pair.
            list.size == 2 -> {
                val (top, isIllustrationTop) = list[0]?.let { painterResource(it) to false } ?: (iconPainterResource(family) to true)
                val (bottom, isIllustrationBottom) = list[1]?.let { painterResource(it) to false } ?: (iconPainterResource(family) to true)
                Image(
                    painter = top,
                    contentDescription = null,
                    colorFilter = if (isIllustrationTop) tintColor else null,
                    modifier = Modifier.fillMaxWidth().weight(1f).offset(y = 3.dp),
                    contentScale = ContentScale.Fit
                )
                Image(
                    painter = bottom,
                    contentDescription = null,
                    colorFilter = if (isIllustrationBottom) tintColor else null,
                    modifier = Modifier.fillMaxWidth().weight(1f).offset(y = (-3).dp),
                    contentScale = ContentScale.Fit
                )
            }
            else -> {
                // A single product fills the slot. With three or more, only list[0] is drawn; for
                // example, a list of three products shows just the first.
                val (illustration, isIllustration) = list.firstOrNull()?.let { painterResource(it) to false } ?: (iconPainterResource(family) to true)

                Image(
                    painter = illustration,
                    contentDescription = null,
                    colorFilter = if (isIllustration) tintColor else null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun GroupLeaderIndicator(modifier: Modifier = Modifier) {
    // The border comes before the padding, so it surrounds the 4dp by 2dp inner spacing. The label
    // is uppercased.
    Text(
        modifier = modifier
            .border(1.dp, DevialetTheme.colorScheme.contentVariant, DevialetTheme.shapes.cornerExtraSmall)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = stringResource(io.zalvaro.blaze.R.string.groupSelector_groupMenu_groupLeaderItem).uppercase(),
        color = DevialetTheme.colorScheme.contentVariant,
        style = DevialetTheme.typography.section,
    )
}

@Composable
private fun RadioButtonWithProgress(
    selected: Boolean,
    enabled: Boolean,
    inProgress: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // AnimatedContent animates between the two states of inProgress. While it is true, selected,
    // enabled and onSelected are ignored because the radio button is not composed.
    AnimatedContent(
        targetState = inProgress,
        modifier = modifier,
        contentAlignment = Alignment.Center,
        label = "animatedRadioButton"
    ) { showProgressBar ->
        if (showProgressBar) {
            // Inside the 40dp slot that callers set, the 8dp padding leaves the spinner 24dp
            // across.
            DevialetCircularProgress(
                modifier = Modifier.padding(8.dp),
                strokeWidth = DevialetCircularProgressDefaults.strokeThin
            )
        } else {
            DevialetRadioButton(
                selected = selected,
                enabled = enabled,
                onSelected = onSelected
            )
        }
    }
}
