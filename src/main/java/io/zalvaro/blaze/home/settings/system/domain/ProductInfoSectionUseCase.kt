/*
 * Builds the product info entries and a power button section for one system from its product
 * family, device count and features. flow() emits a single snapshot and does not follow later
 * topology changes.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.productFamily
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.UUID

class ProductInfoSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager
) {

    operator fun invoke() = get()

    fun get(): List<SystemSettingsSection> {
        // An unknown system returns no sections, including no power button.
        val system = topologyManager.systems[systemId] ?: return emptyList()
        val family = system.productFamily
        val isTwix = family == ProductType.Family.Twix
        val isDiablo = family == ProductType.Family.Diablo
        val withStandby = system.availableFeatures.contains(System.Feature.Standby)

        val elements = buildList {
            if (isTwix || isDiablo) {
                add(SystemSettingsElement.Redirect.ProductTips(family))
            }
            // A product info entry appears only when there is exactly one device, so that device
            // is the only key; systems with several devices get none.
            if (system.devices.size == 1) {
                val device = system.devices.keys.first()
                add(SystemSettingsElement.Redirect.ProductInfo(device))
            }
            if (isTwix) {
                add(SystemSettingsElement.Redirect.DolbyLicense)
            }
        }

        // listOfNotNull drops the product info section when it has no entries, while the power
        // section is always present. For example, a Twix system with one device and Standby yields
        // [ProductInfo(ProductTips, ProductInfo, DolbyLicense), Standby].
        return listOfNotNull(
            elements.takeIf { it.isNotEmpty() }
                ?.let { SystemSettingsSection(SystemSettingsElement.Section.ProductInfo, it) },
            if (withStandby) {
                SystemSettingsSection(items = listOf(SystemSettingsElement.IconButton.Standby))
            } else {
                SystemSettingsSection(items = listOf(SystemSettingsElement.IconButton.Shutdown))
            }
        )
    }

    /**
     * get() runs once when flow() is called, not each time the flow is collected.
     */
    fun flow(): Flow<List<SystemSettingsSection>> = flowOf(get())
}
