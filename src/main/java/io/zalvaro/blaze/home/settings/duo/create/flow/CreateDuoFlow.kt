/*
 * Declares the contract for a multi-step flow that pairs a base system with a second system.
 * Progress is published as a single State through a StateFlow, and callers move it along with the
 * action methods. Every state after target selection holds the BaseSystem and a Compatible target.
 * Later states add the chosen roles and a name, and the flow ends in Success or Failure.
 */
package io.zalvaro.blaze.home.settings.duo.create.flow

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

interface CreateDuoFlow {

    /**
     * Both variants share the system id, name and product type, so one candidate list can mix
     * them. Only Compatible carries a deviceId, and only Compatible is accepted by selectTarget.
     */
    sealed interface TargetSystem {
        val systemId: UUID
        val systemName: String
        val productType: ProductType

        data class Incompatible(
            override val systemId: UUID,
            override val systemName: String,
            override val productType: ProductType,
        ) : TargetSystem

        data class Compatible(
            val deviceId: UUID,
            override val systemId: UUID,
            override val systemName: String,
            override val productType: ProductType,
        ) : TargetSystem
    }

    data class BaseSystem(
        val deviceId: UUID,
        val productType: ProductType,
        val systemId: UUID,
        val systemName: String,
    )

    sealed interface State {

        data object Idle : State

        /**
         * Neither of these two states holds a full BaseSystem; they keep only the base product
         * type.
         */
        data class NoAvailableDevice(
            val baseProductType: ProductType,
        ) : State

        data class NoCompatibleDevice(
            val baseProductType: ProductType,
        ) : State

        data class SelectTarget(
            val systemType: System.Type,
            val baseSystem: BaseSystem,
            val candidates: List<TargetSystem>,
        ) : State

        data class AmplifierSpeakersInstructions(
            val systemType: System.Type,
            val baseSystem: BaseSystem,
            val targetSystem: TargetSystem.Compatible,
        ) : State

        data class AmplifierPairingInstructions(
            val systemType: System.Type,
            val baseSystem: BaseSystem,
            val targetSystem: TargetSystem.Compatible,
            val exitOnBack: Boolean,
        ) : State

        /**
         * allowedRoles is a Pair, so exactly two roles are offered at this step.
         */
        data class SelectRole(
            val systemType: System.Type,
            val baseSystem: BaseSystem,
            val targetSystem: TargetSystem.Compatible,
            val allowedRoles: Pair<Device.Role, Device.Role>,
            val exitOnBack: Boolean,
        ) : State

        data class SelectName(
            val systemType: System.Type,
            val baseSystem: BaseSystem,
            val targetSystem: TargetSystem.Compatible,
            val baseSystemRole: Device.Role,
            val targetSystemRole: Device.Role,
        ) : State

        /**
         * CreatingPair keeps the chosen name but no longer holds systemType or the two roles.
         */
        data class CreatingPair(
            val systemName: String,
            val baseSystem: BaseSystem,
            val targetSystem: TargetSystem.Compatible,
            val isOptimizingBssid: Boolean,
        ) : State

        data class Failure(
            val baseSystem: BaseSystem,
        ) : State

        /**
         * Success drops BaseSystem and instead carries the new system id and two product types as
         * a Pair.
         */
        data class Success(
            val newSystemId: UUID,
            val systemName: String,
            val systemType: System.Type,
            val productTypes: Pair<ProductType, ProductType>,
        ) : State
    }

    /**
     * Because this is a StateFlow, it always has a current value and collectors receive the latest
     * state first.
     */
    val state: StateFlow<State>

    fun startFlow(baseSystemId: UUID)
    fun back()
    fun terminateFlow()
    fun selectTarget(targetSystem: TargetSystem.Compatible)
    fun acknowledgeInstructions()
    fun selectRole(role: Device.Role)
    fun selectName(name: String)
}
