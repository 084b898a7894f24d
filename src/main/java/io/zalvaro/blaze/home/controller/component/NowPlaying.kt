/*
 * Builds the player controller's now-playing strip from a nullable GroupState.NowPlaying and hands
 * it to DevialetNowPlaying. The title, subtitle and both icons are derived from that state, with a
 * localized placeholder title when there is no state, while the two click callbacks are passed
 * straight through.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetNowPlaying

/**
 * Preview renders one sample state with every text field set, so both joined lines show the
 * separator.
 */
@Composable
private fun PreviewPlayerControllerScreenNowPlaying() {
    ColorSchemeColumnPreview(spacing = 12.dp) {
        PlayerControllerScreen.NowPlaying(
            modifier = Modifier,
            nowPlaying = GroupState.NowPlaying(
                groupId = java.util.UUID(0, 1),
                title = "Current Input",
                titleExtra = "onsetsandframes",
                subtitle = "Nightly",
                subtitleExtra = "192kHz/24-bit",
                sourceIcon = ImageResource.AndroidRes(io.zalvaro.materialgirl.R.drawable.ico_audio),
            ),
            onClickSourceIcon = {},
            onClickSourceSelection = {},
        )
    }
}

@Composable
fun PlayerControllerScreen.NowPlaying(
    modifier: Modifier = Modifier,
    nowPlaying: GroupState.NowPlaying?,
    onClickSourceIcon: () -> Unit,
    onClickSourceSelection: () -> Unit,
) {
    // With no state the title is the placeholder string; otherwise title and titleExtra are joined
    // with nulls skipped, so "Current Input" and "onsetsandframes" give "Current Input ·
    // onsetsandframes".
    val label = if (nowPlaying == null) {
        stringResource(R.string.playerController_noSourcesPlaceholder_selector)
    } else {
        listOfNotNull(nowPlaying.title, nowPlaying.titleExtra).joinToString(" · ")
    }

    // Nulls drop out before joining, and takeIf turns an empty join into null, so a missing state
    // or missing subtitle parts yield no subtitle rather than an empty string; a single part
    // appears without a separator.
    val subtitle = listOfNotNull(nowPlaying?.subtitle, nowPlaying?.subtitleExtra)
        .joinToString(" · ")
        .takeIf { it.isNotEmpty() }

    // Falls back to the generic audio icon when the source has no Android resource icon
    val inputIcon = (nowPlaying?.sourceIcon as? ImageResource.AndroidRes)
        ?.let { painterResource(it.resId) }
        ?: painterResource(io.zalvaro.materialgirl.R.drawable.ico_audio)

    // Unlike the source icon this has no fallback: a null state or any non-AndroidRes icon leaves
    // it null.
    val subtitleIcon = (nowPlaying?.subtitleIcon as? ImageResource.AndroidRes)
        ?.let { painterResource(it.resId) }

    // Tapping the metadata or the expand icon opens source selection. Only the source icon uses
    // onClickSourceIcon.
    DevialetNowPlaying(
        modifier = modifier,
        title = label,
        subtitleIcon = subtitleIcon,
        subtitle = subtitle,
        sourceIcon = inputIcon,
        onClickSourceIcon = onClickSourceIcon,
        onClickExpandIcon = onClickSourceSelection,
        onClickMetadata = onClickSourceSelection,
    )
}
