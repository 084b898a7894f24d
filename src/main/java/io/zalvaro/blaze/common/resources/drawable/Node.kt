/*
 * Resolves illustrations for groups, systems and single devices by looking them up in the
 * TopologyManager. A group is reduced to one representative system, whose illustration is then
 * built from its available devices according to its type. NodeIllustration(null) stands for "no
 * image" and is returned for unknown ids and unsupported types.
 */
package io.zalvaro.blaze.common.resources.drawable

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID

/**
 * Skips system ids that are not found. It prefers the group leader, otherwise the first system, so
 * an unknown group or an empty group gives NodeIllustration(null).
 */
fun TopologyManager.getGroupIllustration(groupId: UUID): NodeIllustration = groups[groupId]
    ?.systemIds
    ?.mapNotNull(systems::get)
    ?.let { systems -> systems.firstOrNull { it.isGroupLeader } ?: systems.firstOrNull() }
    ?.id
    ?.let(::getSystemIllustration)
    ?: NodeIllustration(null)

fun TopologyManager.getSystemIllustration(systemId: UUID): NodeIllustration {
    val system = systems[systemId] ?: return NodeIllustration(null)
    val availableDevices = getAvailableSystemDevices(system)

    return when (system.type) {
        System.Type.Duo -> {
            // Icon of the whole system, used for a side whose illustration is unavailable
            val fallback by lazy { system.productType.iconRes(ProductIconType.MAIN)?.let { ProductIllustration(it, isTintedIcon = true) } }

            // The first FrontLeft device is used. A missing device, a null product type or a null
            // resource each fall back to the system icon.
            val left = availableDevices
                .find { it.role == Device.Role.FrontLeft }
                ?.productType
                ?.let { it.illustrationRes(ProductIllustrationType.MAIN) }
                ?.let { ProductIllustration(it, isTintedIcon = false) }
                ?: fallback

            val right = availableDevices
                .find { it.role == Device.Role.FrontRight }
                ?.productType
                ?.let { it.illustrationRes(ProductIllustrationType.MAIN) }
                ?.let { ProductIllustration(it, isTintedIcon = false) }
                ?: fallback

            NodeIllustration(left, right)
        }

        System.Type.Solo -> {
            availableDevices
                .firstOrNull()
                ?.productType
                ?.let { it.illustrationRes(ProductIllustrationType.MAIN) }
                ?.let { NodeIllustration(ProductIllustration(it, isTintedIcon = false)) }
                ?: NodeIllustration(null)
        }

        System.Type.Loop -> {
            // Only exactly two available devices select DUO: with 2 devices it is DUO, while 1 or
            // 3 give MAIN.
            val isDuo = availableDevices.size == 2
            val illustrationType = if (isDuo) ProductIllustrationType.DUO else ProductIllustrationType.MAIN

            // Unlike Solo, a null result is wrapped directly instead of becoming
            // NodeIllustration(null).
            val illustration = availableDevices
                .firstOrNull()
                ?.productType
                ?.let { it.illustrationRes(illustrationType) }
                ?.let { ProductIllustration(it, isTintedIcon = false) }

            NodeIllustration(illustration)
        }

        System.Type.Surround,
        System.Type.Multi -> NodeIllustration(null)
    }
}

/**
 * Returns null if the device is unknown, has no product type, or has no default illustration
 * resource.
 */
fun TopologyManager.getProductIllustration(deviceId: UUID): ProductIllustration? {
    val device = devices[deviceId] ?: return null
    val illustrationRes = device.productType?.let { it.illustrationRes() } ?: return null

    return ProductIllustration(illustrationRes, isTintedIcon = false)
}
