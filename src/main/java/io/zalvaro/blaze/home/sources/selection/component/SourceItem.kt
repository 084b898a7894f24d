/*
 * Renders one entry of the source-selection list in Jetpack Compose. The public extension picks a
 * layout by source kind: Bluetooth sources get a clickable row above a pairing button, and other
 * kinds get only the clickable row. The private row composable builds the title, a start icon
 * chosen by source type, and end content: a looping Lottie animation while the source plays, plus
 * a trailing icon that depends on the kind. A preview composable passes sample sources of each
 * kind through the extension.
 */
package io.zalvaro.blaze.home.sources.selection.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.AvailableSource
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.R as DesignR
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.modifier.devialetSection
import java.util.UUID

/**
 * The caller's modifier goes on the outer Column for Bluetooth sources and directly on the row for
 * all other sources. In the Bluetooth layout, both the row and the button call the same onClick.
 */
@Composable
internal fun SourceSelectionScreen.SourceItem(
    modifier: Modifier = Modifier,
    source: AvailableSource,
    onClick: () -> Unit,
    onClickSettings: () -> Unit,
) {
    when (source) {
        is AvailableSource.Bluetooth -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            // takeIf yields the not-paired wording only while advertising is true; otherwise it
            // yields null, and ListItem falls back to its normal title.
            ListItem(
                modifier = Modifier.fillMaxWidth().devialetSection()
                    .clickable(onClick = onClick),
                source = source,
                alternativeText = stringResource(R.string.groupController_sourceSelection_btNotPaired).takeIf { source.advertising },
                onClickSettings = onClickSettings,
            )
            // The button is disabled while advertising is true. So an advertising source shows the
            // not-paired title and an inactive button, and a non-advertising one shows its usual
            // title and an active button.
            DevialetTintedButton(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp),
                enabled = !source.advertising,
                onClick = onClick,
                text = stringResource(R.string.groupController_sourceSelection_startPairingMode)
            )
        }
        else -> ListItem(
            modifier = modifier.clickable(onClick = onClick),
            source = source,
            onClickSettings = onClickSettings,
        )
    }
}

/**
 * The title is resolved in order: alternativeText, then prettyName, then the string for the type.
 * With both text values null, only the type decides the title.
 */
@Composable
private fun ListItem(
    source: AvailableSource,
    onClickSettings: () -> Unit,
    modifier: Modifier = Modifier,
    alternativeText: String? = null,
) = DevialetListItem(
    modifier = modifier,
    title = alternativeText ?: source.prettyName ?: stringResource(source.type),
    startContent = { DevialetListItem.StartIcon(painterResource(source.type)) },
    endContent = {
        if (source.playing) {
            // The composition and progress are remembered only while playing is true. When playing
            // turns false they leave composition, so the loop starts over on the next play.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_playback_indicator))
            val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(24.dp)
            )
        }
        when (source) {
            is AvailableSource.Bluetooth -> Unit
            is AvailableSource.Online -> DevialetListItem.EndIcon(painterResource(DesignR.drawable.ico_arrow_end))
            is AvailableSource.Physical -> source.hostSettingsId?.let {
                // Only Physical sources with a non-null hostSettingsId show this icon, and it is
                // the only place onClickSettings is used. The Online arrow has no click handler,
                // and Bluetooth shows no trailing icon.
                DevialetListItem.EndIcon(painterResource(DesignR.drawable.ico_settings), onClick = onClickSettings)
            }
        }
    }
)

@Composable
private fun PreviewSourceSelectionItem() {
    // The list holds one Online, two Physical and two Bluetooth entries, so every branch of both
    // when expressions renders. The ids are not remembered and change on each composition.
    val list = listOf(
        AvailableSource.Online(UUID.randomUUID(), null, Source.Type.SpotifyConnect, true),
        AvailableSource.Physical(UUID.randomUUID(), null, null, Source.Type.Optical, false),
        AvailableSource.Physical(UUID.randomUUID(), UUID.randomUUID(), null, Source.Type.Phono, false),
        AvailableSource.Bluetooth(UUID.randomUUID(), UUID.randomUUID(), false, "Pixel de Camille", Source.Type.Optical, true),
        AvailableSource.Bluetooth(UUID.randomUUID(), UUID.randomUUID(), true, "CD Player", Source.Type.Optical, false),
    )
    ColorSchemeColumnPreview {
        val modifier = Modifier.fillMaxWidth()
        list.forEach {
            // The empty lambdas are remembered, so each item keeps the same instances across
            // recompositions.
            val onClick = remember { {} }
            val onClickSettings = remember { {} }
            SourceSelectionScreen.SourceItem(modifier, it, onClick, onClickSettings)
        }
    }
}
