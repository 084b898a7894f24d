/*
 * Builds a group manager panel inside a column: a header for the current group, a scrollable list
 * of systems, an optional global volume slider and a filled strip for the bottom safe-content
 * inset. Each entry in the system list is drawn by the ListItem of its variant, and only the
 * callback for that variant's action is passed to it. GroupManager keeps no state of its own apart
 * from the list's scroll position. Every user action and volume change goes out through the
 * callbacks, so the caller owns all data. A private preview wires sample data and a remembered
 * volume into it.
 */
package io.zalvaro.blaze.groupmanager.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.VolumeSlider
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.groupmanager.GroupManagerDialog.System
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.R as UMaterialGirl
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.ProductType.Family
import java.util.UUID

@Composable
private fun PreviewGroupManager() {

    val fakeRooms = listOf("Cuisine", "Chambre", "Salon")

    val fakeIconResource = NodeIllustration(
        ProductIllustration(R.drawable.device_paula_green_side, false)
    )

    val fakeImageResource: ImageResource =
        ImageResource.AndroidRes(UMaterialGirl.drawable.ico_wave_mini)

    val fakeSelector = GroupState.Selector(
        groupId = UUID.randomUUID(),
        systemNames = fakeRooms,
        groupIllustration = fakeIconResource,
        sourceIcon = fakeImageResource,
        title = "Tile by tile",
        subtitle = "Alvvays \u00b7 Blue Rev",
        subtitleExtra = "Spotify",
    )

    // The sample list holds one of each variant, in the order they will be drawn: a missing
    // leader, a member with a request in progress and two product types, a member that is group
    // leader, and an outsider playing from an optical source.
    val fakeSystems = listOf(
        System.MissingLeader(
            isRequestOngoing = false,
        ),
        System.Member(
            id = UUID.randomUUID(),
            name = "Salon",
            productFamily = Family.Paula,
            productTypes = listOf(
                ProductType.Paula.Blue("", ProductType.Paula.PowerRating.PowerRating99dB),
                ProductType.Paula.Blue("", ProductType.Paula.PowerRating.PowerRating99dB),
            ),
            isGroupLeader = false,
            isRequestOngoing = true,
            isRemovable = true,
        ),
        System.Member(
            id = UUID.randomUUID(),
            name = "Salon",
            productFamily = Family.Paula,
            productTypes = listOf(
                ProductType.Paula.Black("", ProductType.Paula.PowerRating.PowerRating99dB),
            ),
            isGroupLeader = true,
            isRequestOngoing = false,
            isRemovable = true,
        ),
        System.Outsider(
            id = UUID.randomUUID(),
            name = "Salon",
            productFamily = Family.Paula,
            productTypes = listOf(
                ProductType.Paco.Opera(),
            ),
            isRequestOngoing = false,
            activeSource = Source.Type.Optical,
        ),
    )
    // Volume starts at 78 and is written back by the slider callback, so dragging the slider in
    // the preview moves it. Because the value is never null, the slider is visible from the start.
    var currentVolume by remember { mutableIntStateOf(78) }
    DevialetTheme {
        // GroupManager is an extension on ColumnScope, so it needs a Column receiver here to call
        // weight.
        Column {
            GroupManager(
                groupState = fakeSelector,
                systemList = fakeSystems,
                globalVolume = currentVolume,
                onClickDismiss = {},
                onClickCoverArt = {},
                onJoinGroup = {},
                onLeaveGroup = {},
                onEjectLeader = {},
                onChangeGlobalVolume = { currentVolume = it },
            )
        }
    }
}

/**
 * Callers must invoke this inside a Column because the system list relies on ColumnScope.weight. A
 * null globalVolume hides the slider, and a null groupState is passed to Header unchanged.
 */
@Composable
internal fun ColumnScope.GroupManager(
    groupState: GroupState.Selector?,
    systemList: List<System>,
    globalVolume: Int?,
    onClickDismiss: () -> Unit,
    onClickCoverArt: () -> Unit,
    onJoinGroup: (UUID) -> Unit,
    onLeaveGroup: (UUID) -> Unit,
    onEjectLeader: () -> Unit,
    onChangeGlobalVolume: (Int) -> Unit,
) {
    Header(
        groupState = groupState,
        onClickCoverArt = onClickCoverArt,
        onClickDismiss = onClickDismiss,
        modifier = Modifier.fillMaxWidth(),
    )
    // weight(1f, false) lets the list be only as tall as its content but never taller than the
    // space left after the header, slider and inset. Extra rows then scroll here, so the slider
    // stays on screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, false)
            .verticalScroll(rememberScrollState()),
    ) {
        // Members get the leave callback, outsiders get the join callback, and the missing-leader
        // row gets the eject callback.
        systemList.forEach { item ->
            when (item) {
                is System.MissingLeader -> item.ListItem(
                    onEjectLeader = onEjectLeader,
                    modifier = Modifier.fillMaxWidth(),
                )
                is System.Member -> item.ListItem(
                    onLeaveGroup = onLeaveGroup,
                    modifier = Modifier.fillMaxWidth(),
                )
                is System.Outsider -> item.ListItem(
                    onJoinGroup = onJoinGroup,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    // During the exit animation the slider is still composed while globalVolume is already null.
    // The fallback of 0 and enabled = false then show a disabled slider while it fades out.
    AnimatedVisibility(visible = globalVolume != null) {
        VolumeSlider(
            value = globalVolume ?: 0,
            enabled = globalVolume != null,
            onValueChanged = onChangeGlobalVolume,
            modifier = Modifier
                .fillMaxWidth()
                .background(DevialetTheme.colorScheme.background)
                .padding(horizontal = 24.dp, vertical = 16.dp),
        )
    }

    // Solid background behind the bottom safe-content inset
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsBottomHeight(WindowInsets.safeContent)
            .background(DevialetTheme.colorScheme.background),
    )
}
