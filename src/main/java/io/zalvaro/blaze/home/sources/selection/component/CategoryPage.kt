/*
 * Renders one page of a source selection list, grouping the available sources of each container
 * under an optional host header. The caller supplies the containers and two click callbacks. Each
 * source row passes its own source to either the main callback or the settings callback, so this
 * composable holds no state. Rows inside a group get top, middle, bottom or standalone section
 * modifiers according to their position, which draws them as one joined block.
 */
package io.zalvaro.blaze.home.sources.selection.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
internal fun SourceSelectionScreen.CategoryPage(
    modifier: Modifier = Modifier,
    sources: List<SourceSelectionScreen.SourceContainer>,
    onClickSource: (SourceSelectionScreen.AvailableSource) -> Unit,
    onClickSourceSettings: (SourceSelectionScreen.AvailableSource) -> Unit
) {
  // The insets padding keeps the last rows above the navigation bar, and the center alignment only
  // affects the empty-state text.
  Box(
      contentAlignment = Alignment.Center,
      modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars)) {
        // When the list is empty, the text is drawn centered and the LazyColumn below is still
        // composed on top of it, with no items.
        if (sources.isEmpty()) {
          Text(
              stringResource(R.string.groupController_player_emptyState),
              modifier = Modifier.padding(40.dp),
              color = DevialetTheme.colorScheme.textSecondary,
              textAlign = TextAlign.Center,
              style = DevialetTheme.typography.body1)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top) {
              // Each container adds at most one header item followed by one item per available
              // source, all in the same lazy list.
              sources.forEach { sourceContainer ->
                sourceContainer.hostName?.let { hostName ->
                  item(contentType = "header") {
                    // The header reads the host name alone when role or its resourceString()
                    // result is null, and "host · role" otherwise.
                    DevialetHeader(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                        text = hostName +
                            sourceContainer.role?.resourceString()?.let { " \u00b7 $it" }.orEmpty())
                  }
                }
                // Setting contentType lets the lazy list reuse header and source compositions
                // separately.
                items(
                    items = sourceContainer.availableSources,
                    contentType = { "source" }) { source ->
                      SourceItem(
                          modifier =
                              when {
                                // Bluetooth is tested first, so a Bluetooth source never gets a
                                // section modifier, even when it is the only source in its group.
                                source is SourceSelectionScreen.AvailableSource.Bluetooth -> {
                                  Modifier.fillMaxWidth()
                                }
                                // Position is found by comparing with == against the first and
                                // last elements, not by index. With sources A, B and C the rows
                                // get top, middle and bottom, and a lone non-Bluetooth source gets
                                // the standalone section.
                                sourceContainer.availableSources.size == 1 -> {
                                  Modifier.fillMaxWidth().devialetSection()
                                }
                                source == sourceContainer.availableSources.first() -> {
                                  Modifier.fillMaxWidth().asDevialetSectionTop()
                                }
                                source == sourceContainer.availableSources.last() -> {
                                  Modifier.fillMaxWidth().asDevialetSectionBottom()
                                }
                                else -> {
                                  Modifier.fillMaxWidth().asDevialetSectionMiddle()
                                }
                              },
                          source = source,
                          onClick = { onClickSource(source) },
                          onClickSettings = { onClickSourceSettings(source) })
                    }
              }
            }
      }
}
