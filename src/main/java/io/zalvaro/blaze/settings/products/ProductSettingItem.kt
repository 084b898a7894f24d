/*
 * Models the rows of the products settings list as a closed hierarchy. A row is either a header
 * with a title or a product, and a product is a system or an accessory. Each product carries an
 * id, a name, an illustration and the click action to run when it is tapped.
 */
package io.zalvaro.blaze.settings.products

import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import java.util.UUID

sealed interface ProductSettingItem {
  data class Header(val title: String) : ProductSettingItem

  sealed interface Product : ProductSettingItem {
    val id: UUID
    val name: String
    /**
     * A lambda uses reference equality, so a row rebuilt with a new lambda is not equal to the old
     * one.
     */
    val onClick: () -> Unit

    /**
     * Only systems carry an issue text, and it defaults to null when there is none.
     */
    data class System(
      override val id: UUID,
      override val name: String,
      override val onClick: () -> Unit,
      val illustration: NodeIllustration,
      val issue: String? = null,
    ) : Product

    data class Accessory(
      override val id: UUID,
      override val name: String,
      override val onClick: () -> Unit,
      val illustration: ProductIllustration,
    ) : Product
  }
}
