/*
 * Holds the name, icon and id shown for one accessory row.
 */
package io.zalvaro.blaze.settings

import io.zalvaro.blaze.view.NodeIcon

import java.util.UUID

internal data class AccessoryViewModel(
    val productName: String,
    val icon: NodeIcon,
    val id: UUID
)
