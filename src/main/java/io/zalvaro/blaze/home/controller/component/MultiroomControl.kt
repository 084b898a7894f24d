/*
 * Shows a horizontal pager of tabs for choosing which multiroom node the player controller
 * targets. Page 0 is always the group volume and page i (i ≥ 1) shows systems[i - 1]. The pager
 * opens on the active node's page and animates back to it whenever the controls or the active node
 * change. Tapping a tab only reports the node's UUID through onSelectedNode and leaves the choice
 * to the caller.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * All IDs are random, so activeNodeId matches neither the group nor any of the three systems: the
 * pager starts on page 0 and every tab is drawn dimmed.
 */
@Preview
@Composable
private fun PreviewPlayerControllerScreenMultiroomControl() {
    ColorSchemeColumnPreview(spacing = 12.dp) {
        PlayerControllerScreen.MultiroomControl(
            modifier = Modifier.fillMaxSize(),
            controls = PlayerControllerScreen.VolumeControl.Multiroom(
                systems = listOf(
                    Pair(UUID.randomUUID(), "Living room"),
                    Pair(UUID.randomUUID(), "Kitchen"),
                    Pair(UUID.randomUUID(), "Bedroom")
                ),
                groupId = UUID.randomUUID(),
            ),
            activeNodeId = UUID.randomUUID(),
            onSelectedNode = {}
        )
    }
}

@Composable
fun PlayerControllerScreen.MultiroomControl(
    modifier: Modifier = Modifier,
    controls: PlayerControllerScreen.VolumeControl.Multiroom,
    activeNodeId: UUID,
    onSelectedNode: (UUID) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // trying to keep first element (UUID group volume) as node 0.
    val currentAutoFollowIndex = controls.systems
        .indexOfFirst { (nodeId, _) -> nodeId == activeNodeId }
        .takeIf { it in controls.systems.indices }
        ?.inc()
        ?: 0

    // Worked example: if activeNodeId is "Kitchen" at index 1, the start page is 2. An unknown ID
    // gives indexOfFirst = -1, which fails takeIf, so the pager falls back to page 0, the group
    // page.
    val pagerState = rememberPagerState(
        // trying to auto init with the player controller
        initialPage = currentAutoFollowIndex,
        pageCount = { controls.systems.size + 1 } // +1 for group volume (node 0!)
    )

    // Keyed on controls and the derived page, this re-runs only when one of them changes and
    // scrolls the pager to follow the active node. On first composition the pager is already on
    // that page.
    LaunchedEffect(
        controls,
        currentAutoFollowIndex
    ) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(currentAutoFollowIndex)
        }
    }

    BoxWithConstraints(modifier) {
        // Each page is a quarter of the available width. For example, at 400dp a page is 100dp and
        // the side padding is 150dp, so the current page sits centred.
        val pageSize = PageSize.Fixed(pageSize = maxWidth / 4)
        val contentPadding = PaddingValues(
            horizontal = maxWidth / 2 - pageSize.pageSize / 2,
            vertical = 0.dp
        )

        // beyondViewportPageCount = 1 keeps one extra page composed past each visible edge.
        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSize = pageSize,
            modifier = Modifier
                .fillMaxWidth(),
            beyondViewportPageCount = 1,
        ) { pagerIndex ->
            if (pagerIndex == 0)
                Tab(
                    text = stringResource(R.string.groupController_groupVolume),
                    selected = activeNodeId == controls.groupId
                ) {
                    onSelectedNode(controls.groupId)
                }
            else {
                // Subtract 1 because page 0 is taken by the group entry.
                val pair = controls.systems[pagerIndex - 1]
                Tab(text = pair.second, selected = pair.first == activeNodeId) {
                    onSelectedNode(pair.first)
                }
            }
        }
    }
}

@Composable
private fun Tab(
    text: String,
    selected: Boolean,
    action: () -> Unit
) {
    // Clipping before clickable bounds the ripple to the circle shape. Padding after clickable
    // keeps the padded area inside the tap target. Unselected tabs are drawn at 40% opacity, and
    // long names are cut to one line with an ellipsis.
    Text(
        text = text.toUpperCase(Locale.current),
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (selected) 1f else 0.4f)
            .clip(CircleShape)
            .clickable(onClick = action)
            .padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = DevialetTheme.typography.buttonTitle
    )
}
