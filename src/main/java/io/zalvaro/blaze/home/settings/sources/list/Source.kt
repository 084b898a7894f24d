/*
 * Renders one configurable audio source as a clickable list row. The source type's icon goes at
 * the start of the row. The end of the row shows either the audio mode's name or an arrow.
 * Clicking the row passes the source's UUID to the caller. A preview renders one sample row inside
 * a section.
 */
package io.zalvaro.blaze.home.settings.sources.list

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.lightmyfire.core.source.extensions.iconRes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@Composable
fun Source(
    modifier: Modifier = Modifier,
    source: SourcesSettingsListScreen.ConfigurableSource,
    onSourceClicked: (UUID) -> Unit
) {
    // If the source type has no icon resource, the null-safe chain stops and the start slot stays
    // empty.
    val startIcon: @Composable () -> Unit = {
        source.sourceType.iconRes
            ?.let { painterResource(id = it) }
            ?.let { DevialetListItem.StartIcon(it) }
    }
    // Sources with an audio mode show its name instead of the arrow
    val endIcon: @Composable () -> Unit = source.audioMode?.let {
        {
            // If nameResource returns null, orEmpty swaps it for an empty string so Text still
            // gets a non-null value.
            Text(
                it.nameResource().orEmpty(),
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.description
            )
        }
    } ?: run {
        {
            DevialetListItem.EndIcon(
                painter = painterResource(R.drawable.ico_arrow_end)
            )
        }
    }
    // The remember call is keyed on source and onSourceClicked. It keeps the same click lambda
    // across recompositions until either of them changes.
    DevialetListItem(
        modifier = modifier.clickable(onClick = remember(source, onSourceClicked) {
            { onSourceClicked(source.sourceId) }
        }),
        title = source.sourceName,
        startContent = { startIcon() },
        endContent = { endIcon() }
    )
}

@Preview
@Composable
private fun SourcePreview() {
    // This builds one sample source from fixed values so the preview has data to render.
    val source = SourcesSettingsListScreen.ConfigurableSource(
        UUID(0, 0),
        "Spotify",
        Source.Type.SpotifyConnect,
        null
    )
    ColorSchemeColumnPreview {
        DevialetSection {
            Source(
                source = source,
                onSourceClicked = {}
            )
        }
    }
}
