/*
 * Draws a rounded information card: a header with an illustration, a title and an optional
 * description, then a divider, then a padded list with one row per Info entry. An optional
 * caller-supplied slot can add an alert after the rows. The NetworkCard object groups the Info row
 * model and a ready-made weak-signal alert. That alert fits the slot when wrapped in a lambda. All
 * spacing, shapes, colours and text styles come from the theme, so only the data and the
 * illustration are passed in.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

/**
 * Holds the row data type and the alert content that go with the NetworkCard composable of the
 * same name.
 */
object NetworkCard {

  /**
   * One list row. isLocked and canBeCopied default to false and are passed unchanged to
   * NetworkCard.Row.
   */
  data class Info(
    val title: String,
    val value: String,
    val isLocked: Boolean = false,
    val canBeCopied: Boolean = false
  )

  /**
   * Its type fits weakSignalAlert once wrapped, as in { NetworkCard.WeakSignalAlert(title,
   * onClick) }. The whole alert forwards its click to onClickWeakSignal.
   */
  @Composable
  fun WeakSignalAlert(
    title: String,
    onClickWeakSignal: () -> Unit
  ) {
    /**
     * The two padding calls add up: the first sets the horizontal inset and the second sets
     * separate top and bottom insets. Both icons use null descriptions and the critical colour.
     */
    DevialetAlert(
      modifier = Modifier
        .padding(horizontal = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingHorizontal)
        .padding(
          bottom = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingBottom,
          top = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingTop
        ),
      startContent = {
        Icon(
          painter = painterResource(R.drawable.ico_warning),
          contentDescription = null,
          tint = DevialetTheme.colorScheme.backgroundCritical
        )
      },
      title = title,
      endContent = {
        Icon(
          painter = painterResource(R.drawable.ico_chevron_right),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          tint = DevialetTheme.colorScheme.backgroundCritical
        )
      },
      onClick = onClickWeakSignal
    )
  }

}


/**
 * The header is always drawn. The divider and the list area follow even when infoRows is empty and
 * no alert is given, so the list's padding still takes up space.
 */
@Composable
fun NetworkCard(
    modifier: Modifier = Modifier,
    illustration: Painter,
    title: String,
    description: String?,
    infoRows: List<NetworkCard.Info>,
    weakSignalAlert: (@Composable () -> Unit)? = null
) {
    // Order matters here. Clipping before the background shapes the fill to the card outline, and
    // padding after the background leaves the inset area painted in the card colour.
    Column(
        modifier = modifier
            .clip(DevialetTheme.shapes.networkCardShape)
            .background(DevialetTheme.colorScheme.backgroundNeutral100)
            .padding(
                horizontal = DevialetTheme.shapes.networkCardPaddingHorizontal,
                vertical = DevialetTheme.shapes.networkCardPaddingVertical
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Chained padding calls add the header's horizontal and vertical insets on top of the
        // card's own padding.
        NetworkCardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DevialetTheme.shapes.networkCardHeaderPaddingHorizontal)
                .padding(vertical = DevialetTheme.shapes.networkCardHeaderPaddingVertical),
            illustration = illustration,
            title = title,
            description = description,
        )
        DevialetListItemHorizontalDivider()
        // The rows and the optional alert share this Column, so spacedBy puts the same row gap
        // between each row and before the alert.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = DevialetTheme.shapes.networkCardListPaddingHorizontal,
                    vertical = DevialetTheme.shapes.networkCardListPaddingVertical
                ),
            verticalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.networkCardRowandRowGap),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in list order. Duplicate titles are not merged, and each entry gives one
            // row.
            infoRows.forEach { content ->
                NetworkCard.Row(
                    title = content.title,
                    value = content.value,
                    isLocked = content.isLocked,
                    canBeCopied = content.canBeCopied
                )
            }
            // Invoked last, so the alert always sits below the final row. When it is null, nothing
            // is added.
            weakSignalAlert?.invoke()
        }
    }
}

/**
 * Lays out the illustration and text side by side. The image is fixed in size, and the text column
 * takes whatever width is left.
 */
@Composable
private fun NetworkCardHeader(
    modifier: Modifier = Modifier,
    illustration: Painter,
    title: String,
    description: String?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.networkCardProductsPackshotandTextsGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = illustration,
            contentDescription = null,
            modifier = Modifier
                .size(DevialetTheme.shapes.networkCardProductsPackshotSize)
        )
        // Row measures children without weight in order, so fillMaxWidth here fills only the width
        // left after the image and the gap.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.networkCardTitleandDescriptionGap),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = DevialetTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                style = DevialetTheme.typography.networkCardTitle
            )
            // With a null description only the title is shown, and the title-description gap is
            // not applied.
            description?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = DevialetTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Start,
                    style = DevialetTheme.typography.networkCardDescription
                )
            }
        }
    }
}

/**
 * Uses sample rows that cover the default, locked and copyable flag combinations, with a short
 * description.
 */
@DevicePreviews
@Composable
private fun NetworkCardPreview() {
    // Two of the five rows set canBeCopied and one sets isLocked. The rest keep both flags false.
    val infoRows = listOf(
        NetworkCard.Info(title = "Band", value = "5 GHz"),
        NetworkCard.Info(title = "BSSID", value = "00:1A:2B:3C:4D:5E", isLocked = true),
        NetworkCard.Info(title = "Rssi", value = "-72 dBm"),
        NetworkCard.Info(title = "ipv4Address", value = "192.168.1.3", canBeCopied = true),
        NetworkCard.Info(title = "ipv6Address", value = "fe80:7ec4:fe80:af90:5d53", canBeCopied = true)
    )

    ColorSchemeColumnPreview {
        NetworkCard(
            illustration = painterResource(R.drawable.ico_sharedata),
            title = "This is a Wifi network card",
            description = "Right",
            infoRows = infoRows
        )
    }
}
