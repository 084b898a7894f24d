package io.zalvaro.blaze.utils.product

import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.whatsyourflava.ModelInfo
import java.util.UUID

/**
 * Utility for retrieving detailed information on systems participating in a group.
 */
interface NodeAnalyzer {
    fun getGroupStatus(groupId: UUID): GroupStatus
    fun getSystemStatus(systemId: UUID): SystemStatus
    fun getRendererStatus(rendererId: UUID): RendererStatus
    fun getSystemCompatibility(systemId: UUID, otherSystemId: UUID): NodeCompatibility

    /**
     * Represents information about a group
     *
     * @property id The [DeviceGroup]'s id
     * @property systemStatus The list of [SystemStatus] for the systems in the group
     * @property systemCount The count of systems in the group
     * @property leader The [SystemStatus] for the group leader if available
     * @property mainSystem The [leader] if available, or the first element of [systemStatus] if available
     */
    data class GroupStatus(
        val id: UUID,
        val systemStatus: List<SystemStatus>
    ) {
        /**
         * These lazy values are computed once on first read and then cached. They are declared
         * outside the constructor, so equals, hashCode and copy ignore them.
         */
        val systemCount: Int by lazy { systemStatus.size }
        val leader: SystemStatus? by lazy {
            // If several systems are flagged as leader, the first one in the list wins. If none is
            // flagged, this is null.
            systemStatus.find { it.isGroupLeader }
        }
        val mainSystem: SystemStatus? by lazy {
            // Null only when the group has no systems.
            leader ?: systemStatus.firstOrNull()
        }
    }

    /**
     * Represents information about a system.
     *
     * @property id The [DeviceSystem]'s id
     * @property isGroupLeader True if the system is the leader of the group it's in
     * @property rendererStatus The list of [RendererStatus] of the system's renderers
     * @property rendererCount The count of renderers in the system
     * @property availableCount The count of available renderers the system
     * @property isFullyAvailable True if all renderers in the system are available
     * @property modelInfos A list of renderers' [ModelInfo]
     * @property systemModelInfo The system's [ModelInfo]. Returns the first valid [modelInfos]
     */
    data class SystemStatus(
        val id: UUID,
        val isGroupLeader: Boolean,
        val rendererStatus: List<RendererStatus>
    ) {
        val rendererCount: Int by lazy { rendererStatus.size }
        /**
         * For example, three renderers with one unavailable give 2.
         */
        val availableCount: Int by lazy { rendererStatus.filter { it.available }.size }
        /**
         * A system with no renderers counts as fully available, since 0 equals 0.
         */
        val isFullyAvailable: Boolean by lazy { availableCount == rendererCount }
        /**
         * Keeps one entry per renderer, in renderer order, with nulls included.
         */
        val modelInfos: List<ModelInfo?> by lazy { rendererStatus.map { it.modelInfo } }
        /**
         * Null when no renderer has model info.
         */
        val systemModelInfo: ModelInfo? by lazy { modelInfos.firstOrNull { it != null } }
    }

    /**
     * Represents information about a renderer.
     *
     * @property id The [DeviceRenderer]'s id
     * @property modelInfo The renderer's [ModelInfo], if available
     * @property role The renderer's role
     * @property available True if the renderer is available
     */
    data class RendererStatus(
        val id: UUID,
        val modelInfo: ModelInfo?,
        val role: Configuration.Role,
        val available: Boolean
    )

    /**
     * Enumerates compatibility states between systems.
     *
     * - COMPATIBLE: Systems can be associated
     * - PRODUCT_TYPE_MISMATCH: The systems' product types do not match
     * - INVALID_TOPOLOGY: The systems' roles are not valid amongst themselves
     * - RENDERER_UNAVAILABLE: At least one renderer is not available
     */
    enum class NodeCompatibility {
        COMPATIBLE,
        PRODUCT_TYPE_MISMATCH,
        INVALID_TOPOLOGY,
        RENDERER_UNAVAILABLE
    }
}
