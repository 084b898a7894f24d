/*
 * Renders a full-width column of ListItem rows, one for each GroupManagerDialog.System variant: a
 * missing leader, a selected online member with two products, a hidden unselected member with one
 * product, and an outsider tied to an optical source. Every row gets an empty click handler, so
 * tapping changes nothing. The ids come from UUID.randomUUID() inside the composable, so each
 * composition builds new ids.
 */
package io.zalvaro.blaze.groupmanager.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.groupmanager.GroupManagerDialog
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

@Composable
private fun SystemPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the hidden flag is set for the missing-leader row.
        ListItem(item = GroupManagerDialog.System.MissingLeader(isHidden = false), onClicked = { })
        // Selected, online, visible member whose two product entries are identical, so it shows a
        // multi-product member.
        ListItem(
            item = GroupManagerDialog.System.Member(
                id = UUID.randomUUID(),
                name = "Salon",
                family = ProductType.Family.Paula,
                productTypes = listOf(
                    ProductType.Paula.Blue("", ProductType.Paula.PowerRating.PowerRating99dB),
                    ProductType.Paula.Blue("", ProductType.Paula.PowerRating.PowerRating99dB),
                ),
                isHidden = false,
                isSelected = true,
                isOnline = true
            ), onClicked = { })
        // Same name as the row above, but hidden, unselected and with a single Black product, to
        // contrast the flags.
        ListItem(
            item = GroupManagerDialog.System.Member(
                id = UUID.randomUUID(),
                name = "Salon",
                family = ProductType.Family.Paula,
                productTypes = listOf(
                    ProductType.Paula.Black("", ProductType.Paula.PowerRating.PowerRating99dB),
                ),
                isHidden = true,
                isSelected = false,
                isOnline = true
            ), onClicked = { })

        // An Outsider takes a sourceType in place of the isSelected and isOnline flags that
        // members carry.
        ListItem(
            item = GroupManagerDialog.System.Outsider(
                id = UUID.randomUUID(),
                name = "Salon",
                family = ProductType.Family.Paula,
                productTypes = listOf(
                    ProductType.Paco.Opera(),
                ),
                isHidden = false,
                sourceType = Source.Type.Optical
            ), onClicked = { })
    }
}
