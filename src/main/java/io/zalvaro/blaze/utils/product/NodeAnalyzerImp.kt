/*
 * Builds status snapshots of groups, systems and renderers from the topology manager and decides
 * whether two systems can be paired. A group's status maps each member system through
 * getSystemStatus, which maps each renderer through the private getStatus. getStatus combines the
 * renderer's availability, the role looked up by its host id, and a ModelInfo built from the
 * serial number of the device on that host. Unknown ids yield placeholder statuses instead of
 * errors. getSystemCompatibility builds on getSystemStatus and runs its checks in a fixed order,
 * returning the first failing reason.
 */
package io.zalvaro.blaze.utils.product

import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.product.NodeAnalyzer.NodeCompatibility
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

import java.util.UUID

class NodeAnalyzerImp(
    private val topologyManager: BlazeTopologyManager,
    private val imaslave4uManager: IMASlave4UManager,
    private val deviceManager: DeviceManager,
) : NodeAnalyzer {
    override fun getGroupStatus(groupId: UUID): NodeAnalyzer.GroupStatus {
        // An unknown group id gives a status with no systems rather than an error.
        val group = topologyManager.getGroups()[groupId] ?: return NodeAnalyzer.GroupStatus(groupId, emptyList())
        return NodeAnalyzer.GroupStatus(
            id = groupId,
            systemStatus = group.systems().map { getSystemStatus(it.id()) },
        )
    }

    override fun getSystemStatus(systemId: UUID): NodeAnalyzer.SystemStatus {
        // An unknown system id reports a non-leader with no renderers.
        val system = topologyManager.getSystems()[systemId] ?: return NodeAnalyzer.SystemStatus(
            systemId,
            false,
            emptyList(),
        )
        val rendererStatuses = system.renderers().map { getStatus(it) }
        return NodeAnalyzer.SystemStatus(system.id(), system.isGroupLeader, rendererStatuses)
    }

    override fun getRendererStatus(rendererId: UUID): NodeAnalyzer.RendererStatus {
        val renderer = topologyManager.getRenderers()[rendererId]
        return if (renderer != null) {
            getStatus(renderer)
        } else {
            // An unknown renderer gets no model info, the MONO role and is marked unavailable, the
            // same role default getStatus uses when the lookup returns null.
            NodeAnalyzer.RendererStatus(rendererId, null, Configuration.Role.MONO, false)
        }
    }

    override fun getSystemCompatibility(systemId: UUID, otherSystemId: UUID): NodeCompatibility {
        val firstSystemStatus = getSystemStatus(systemId)
        val secondSystemStatus = getSystemStatus(otherSystemId)
        // The order of checks decides which reason is reported; for example, an unavailable system
        // with two renderers yields RENDERER_UNAVAILABLE, not INVALID_TOPOLOGY.
        if (!(firstSystemStatus.isFullyAvailable && secondSystemStatus.isFullyAvailable)) return NodeCompatibility.RENDERER_UNAVAILABLE
        // Both sides must have exactly one renderer each.
        if (!(firstSystemStatus.rendererCount == 1 && secondSystemStatus.rendererCount == 1)) return NodeCompatibility.INVALID_TOPOLOGY

        val firstModelInfo = firstSystemStatus.systemModelInfo
        val secondModelInfo = secondSystemStatus.systemModelInfo
        val firstSystemType = firstModelInfo?.productType
        val secondSystemType = secondModelInfo?.productType
        // Missing model info or an unrecognized product type on either side counts as a mismatch.
        if (firstModelInfo == null || secondModelInfo == null || firstSystemType == null || secondSystemType == null) {
            return NodeCompatibility.PRODUCT_TYPE_MISMATCH
        }

        val blazeProducts = setOf(
            Feature.Type.PACO_DEVICE_IS_PACO,
            Feature.Type.PACO_V3_DEVICE_IS_PACO_V3,
            Feature.Type.PAULA_DEVICE_IS_PAULA,
        )
        // The two types may differ as long as both are in this set, so a PACO rated
        // PACO_POWER_RATING_99_DB and a PAULA rated PAULA_POWER_RATING_99_DB pass here and are
        // then rejected by isCompatibleWith.
        return if (!(blazeProducts.containsAll(setOf(firstSystemType, secondSystemType)))) {
            NodeCompatibility.PRODUCT_TYPE_MISMATCH
        } else if (firstModelInfo.isCompatibleWith(secondModelInfo)) {
            NodeCompatibility.COMPATIBLE
        } else {
            NodeCompatibility.PRODUCT_TYPE_MISMATCH
        }
    }

    private fun getStatus(renderer: Renderer): NodeAnalyzer.RendererStatus {
        // A host with no known role falls back to MONO.
        val role = imaslave4uManager.roleOfHost(renderer.hostId()) ?: Configuration.Role.MONO
        return NodeAnalyzer.RendererStatus(
            id = renderer.id(),
            modelInfo = deviceManager
                .findDevice(renderer.hostId())
                ?.installationClient()
                ?.serialNumber()
                ?.let { ModelInfo.create(it) },
            role = role,
            available = renderer.isAvailable,
        )
    }
}
