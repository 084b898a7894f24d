/*
 * Builds the source-category list for a group from the topology manager's available devices.
 * Online and Bluetooth are always included, and Physical is added when any available device has a
 * product type other than Diablo.
 */
package io.zalvaro.blaze.common.usecase.sources

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableGroupDevices
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

class GetAvailableSourceCategoriesUseCaseImp(
    private val topologyManager: TopologyManager
) : GetAvailableSourceCategoriesUseCase {

    override fun execute(groupId: UUID): List<Source.Category> = groupId.let {
        val categories = mutableListOf(Source.Category.Online, Source.Category.Bluetooth)

        // Show Physical source only if at least one device in the group is not a Diablo
        if (topologyManager.getAvailableGroupDevices(groupId).any { it.productType !is ProductType.Diablo })
            // Index 1 puts Physical second, giving Online, Physical, Bluetooth; with no available
            // devices any() is false, so only the two defaults remain.
            categories.add(1, Source.Category.Physical)

        categories
    }
}
