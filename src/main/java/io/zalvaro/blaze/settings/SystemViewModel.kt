/*
 * Immutable display data for one product row: its name, optional issue text, icon and UUID.
 */
package io.zalvaro.blaze.settings

import io.zalvaro.blaze.view.NodeIcon
import java.util.UUID

internal data class SystemViewModel(val productName: String,
									val issue: String?,
									val icon: NodeIcon,
									val id: UUID)
