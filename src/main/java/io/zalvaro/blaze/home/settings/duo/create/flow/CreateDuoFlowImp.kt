/*
 * Walks a single-device system through the steps of joining a second configured system into a new
 * Duo or Loop system. The current step lives in the exposed state flow. Every transition method
 * except terminateFlow first checks that the current state matches it; otherwise it logs and
 * returns without changes. The usual order is startFlow from Idle, then selectTarget when there
 * are several candidates, then two acknowledgeInstructions calls for Loop, then selectRole and
 * selectName, which creates the system in a coroutine and ends in Success or Failure. back steps
 * one screen backwards, terminateFlow cancels pending work and returns to Idle, and candidate
 * lists and role pairs are recomputed from the topology manager on each call.
 */
package io.zalvaro.blaze.home.settings.duo.create.flow

import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.canPairWith
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CreateDuoFlowImp(
    internal val topologyManager: TopologyManager,
    internal val networkManager: NetworkManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CreateDuoFlow {

    /**
     * Scope for the creation coroutines launched by selectName; terminateFlow cancels its children
     * but keeps the scope usable for later runs.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = dispatcher)

    /**
     * Starts as Idle, and only startFlow requires Idle, so a flow must be terminated before it can
     * be started again.
     */
    override var state: MutableStateFlow<CreateDuoFlow.State> = MutableStateFlow(CreateDuoFlow.State.Idle)

    /**
     * Starts the flow from a system holding a single device. Moves to the next step if at least one other
     * configured system is compatible with it, otherwise reports that no device is compatible or available.
     */
    override fun startFlow(baseSystemId: UUID) {
        // A second start while a flow is in progress is ignored, which leaves the running flow's
        // state untouched.
        if (state.value !is CreateDuoFlow.State.Idle) {
            Timber.e("Illegal call to startFlow while state is ${state.value}")
            return
        }

        val baseSystem = topologyManager.systems[baseSystemId]
        // A missing system, a null device map, an empty one and one with two or more devices are
        // all rejected; a missing system reports its product type as unknown.
        if (baseSystem == null || baseSystem.devices?.size != 1) {
            Timber.e("Trying to start flow on an invalid system $baseSystemId: $baseSystem")
            state.value = CreateDuoFlow.State.NoCompatibleDevice(baseSystem?.productType.orUnknown())
            return
        }

        // The system must also have an available device; if none is returned the base product
        // cannot be known, so ProductType.Unknown is reported.
        val baseDevice = topologyManager.getAvailableSystemDevices(baseSystem).firstOrNull()
        if (baseDevice == null) {
            Timber.e("Could not find device associated with $baseSystem")
            state.value = CreateDuoFlow.State.NoCompatibleDevice(baseProductType = ProductType.Unknown())
            return
        }

        val baseSystemParams = CreateDuoFlow.BaseSystem(baseDevice.id, baseDevice.productType.orUnknown(), baseSystemId, baseSystem.name)
        // Subtracting the base device id drops the base device's own entry from the device map, so
        // it is never matched against itself. This checks single devices in any system, so it can
        // pass while getCandidates later finds no single-device system to pair with, which gives
        // NoAvailableDevice instead.
        val hasCompatibleProduct = (topologyManager.configuredDevices - baseSystemParams.deviceId).any {
            it.value.productType.orUnknown().canPairWith(baseSystemParams.productType)
        }
        if (!hasCompatibleProduct) {
            // No other configured device could be paired with the base system
            Timber.i("Could not find any other product compatible with $baseSystemParams")
            state.value = CreateDuoFlow.State.NoCompatibleDevice(baseSystemParams.productType)
            return
        }

        // A Loop base keeps the Loop type; any other base system type produces a Duo.
        val isDeluxeEdition = baseSystem.type == System.Type.Loop
        val systemType = when {
            isDeluxeEdition -> System.Type.Loop
            else -> System.Type.Duo
        }

        // Incompatible systems are requested only for Duo, but the next line keeps Compatible
        // entries alone, so none of them reach the state here.
        val candidates = getCandidates(baseSystemParams, withIncompatibleSystems = systemType != System.Type.Loop)
        val compatibleCandidates = candidates.filterIsInstance<CreateDuoFlow.TargetSystem.Compatible>()
        if (compatibleCandidates.isEmpty()) {
            Timber.i("Could not find any other product compatible with $baseSystemParams: $candidates")
            state.value = CreateDuoFlow.State.NoAvailableDevice(baseSystemParams.productType)
            return
        }

        // With exactly one compatible candidate the target choice is skipped and exitOnBack is
        // true, since there is no earlier screen to return to. Loop goes to the amplifier
        // instructions first, and Duo goes straight to role selection. With two or more candidates
        // the user picks the target.
        state.value = if (compatibleCandidates.size == 1) {
            val defaultTargetDevice = compatibleCandidates.first()
            Timber.i("Launching $systemType creation flow for $baseSystemParams and $defaultTargetDevice")
            if (systemType == System.Type.Loop) {
                CreateDuoFlow.State.AmplifierPairingInstructions(
                    systemType = systemType,
                    baseSystem = baseSystemParams,
                    targetSystem = defaultTargetDevice,
                    exitOnBack = true
                )
            } else {
                CreateDuoFlow.State.SelectRole(
                    systemType = systemType,
                    baseSystem = baseSystemParams,
                    targetSystem = defaultTargetDevice,
                    allowedRoles = getAllowedRoles(systemType),
                    exitOnBack = true
                )
            }
        } else {
            Timber.i("Launching $systemType creation flow for $baseSystemParams and $compatibleCandidates")
            CreateDuoFlow.State.SelectTarget(
                systemType = systemType,
                baseSystem = baseSystemParams,
                candidates = compatibleCandidates
            )
        }
    }

    /**
     * Moves Loop flows from pairing instructions to speaker instructions, then to role selection.
     * That SelectRole gets exitOnBack false because back from a Loop SelectRole returns to the
     * speaker instructions.
     */
    override fun acknowledgeInstructions() {
        val newState = state.value
            .let {
                when (it) {
                    is CreateDuoFlow.State.AmplifierPairingInstructions -> {
                        Timber.i("Acknowledged $it")
                        CreateDuoFlow.State.AmplifierSpeakersInstructions(it.systemType, it.baseSystem, it.targetSystem)
                    }
                    is CreateDuoFlow.State.AmplifierSpeakersInstructions -> {
                        val speakers = getAllowedRoles(it.systemType)
                        Timber.i("Acknowledged $it, moving to role selection with $speakers")
                        CreateDuoFlow.State.SelectRole(it.systemType, it.baseSystem, it.targetSystem, speakers, exitOnBack = false)
                    }
                    else -> {
                        Timber.e("Illegal call to acknowledgeInstructions while state is ${state.value}")
                        // This return leaves acknowledgeInstructions itself, not just the lambda,
                        // so the state is not reassigned.
                        return
                    }
                }
            }
        state.value = newState
    }

    /**
     * Must only be called from [CreateDuoFlow.State.SelectTarget] state. Selects the given
     * [CreateDuoFlow.TargetSystem.Compatible] and moves to [CreateDuoFlow.State.SelectRole].
     */
    override fun selectTarget(targetSystem: CreateDuoFlow.TargetSystem.Compatible) {
        // The local state shadows the property, which is why the writes and the error log go
        // through this.state.
        val state = state.value as? CreateDuoFlow.State.SelectTarget ?: run {
            Timber.e("Illegal call to selectTarget while state is ${this.state.value}")
            return
        }

        val allowedRoles = getAllowedRoles(state.systemType)
        Timber.i("Selected $targetSystem to create system with allowed roles: $allowedRoles")
        // exitOnBack is false because back from a Duo SelectRole returns to SelectTarget.
        this.state.value = CreateDuoFlow.State.SelectRole(
            systemType = state.systemType,
            baseSystem = state.baseSystem,
            targetSystem = targetSystem,
            allowedRoles = allowedRoles,
            exitOnBack = false
        )
    }

    /**
     * Must be called from [CreateDuoFlow.State.SelectRole] state. Will transition to [CreateDuoFlow.State.SelectName].
     * The given [role] is assigned to the target system and the other allowed role to the base system.
     */
    override fun selectRole(role: Device.Role) {
        val state = state.value as? CreateDuoFlow.State.SelectRole ?: run {
            Timber.e("Illegal call to selectRole while state is ${this.state.value}")
            return
        }

        // Any role outside the allowed pair is rejected and the state stays unchanged.
        val (roleA, roleB) = state.allowedRoles
        if (role != roleA && role != roleB) {
            Timber.e("Illegal call to selectRole with role $role")
            return
        }

        // The chosen role goes to the target and the other one to the base. For example, with the
        // pair (FrontLeft, FrontRight) and role FrontRight, the target gets FrontRight and the
        // base gets FrontLeft.
        val baseSystemRole = if (role == roleA) roleB else roleA
        val targetSystemRole = if (role == roleA) roleA else roleB
        val baseSystemParams = state.baseSystem
        val targetSystem = state.targetSystem

        Timber.i("Selected $baseSystemRole for ${baseSystemParams}and $targetSystemRole for $targetSystem")
        this.state.value = CreateDuoFlow.State.SelectName(
            systemType = state.systemType,
            baseSystem = state.baseSystem,
            targetSystem = targetSystem,
            baseSystemRole = baseSystemRole,
            targetSystemRole = targetSystemRole
        )
    }

    /**
     * Creates the system with the given [name]. Must be called from [CreateDuoFlow.State.SelectName] state.
     */
    override fun selectName(name: String) {
        val state = state.value as? CreateDuoFlow.State.SelectName ?: run {
            Timber.e("Illegal call to selectName while state is ${this.state.value}")
            return
        }
        // The state is switched to CreatingPair before the launch, so repeated selectName calls
        // fail the SelectName cast and cannot start a second creation.
        this.state.value = CreateDuoFlow.State.CreatingPair(name, state.baseSystem, state.targetSystem, isOptimizingBssid = false)
        val systemType = state.systemType
        val systemDevices = mapOf(
            state.baseSystem.deviceId to state.baseSystemRole,
            state.targetSystem.deviceId to state.targetSystemRole
        )
        // The values needed later are captured from the SelectName snapshot in state, so later
        // changes to the flow's state do not affect them.
        coroutineScope.launch {
            Timber.i("Creating $systemType system named $name with $systemDevices")
            runAtLeast(2.seconds) {
                // NonCancellable keeps the topology request running when terminateFlow cancels the
                // scope; the isActive checks that follow then skip any state update.
                withContext(NonCancellable) {
                    topologyManager.createSystem(name, systemType, systemDevices)
                        .awaitResult()
                }
            }.onFailure {
                Timber.e("Failed to create $systemType system: $it")
                // After a cancellation the flow is already Idle, and this check keeps Failure from
                // overwriting it.
                if (!isActive) return@launch
                this@CreateDuoFlowImp.state.value = CreateDuoFlow.State.Failure(state.baseSystem)
                return@launch
            }.onSuccess { id ->
                Timber.i("Successfully created $systemType system named $name $id")
                if (!isActive) return@launch

                // The BSSID step runs only when both products are speakers, and the state is
                // republished with isOptimizingBssid true while it runs.
                val isOptimizedWiFiBssidNeeded = state.baseSystem.productType is ProductType.Speaker &&
                    state.targetSystem.productType is ProductType.Speaker
                if (isOptimizedWiFiBssidNeeded) {
                    this@CreateDuoFlowImp.state.value = CreateDuoFlow.State.CreatingPair(name, state.baseSystem, state.targetSystem, isOptimizingBssid = true)
                    // An optimization failure is only logged, so the flow still reports Success
                    // for the created system.
                    runCatching {
                        runAtLeast(3.seconds, delayError = true) {
                            networkManager.optimizeWiFiBssid(id, withRefresh = false)
                        }
                    }.onSuccess {
                        Timber.i("Wifi Bssid successfully optimized for $systemType system named $name $id")
                    }.onFailure {
                        Timber.i("Failed to optimize Wifi Bssid for $systemType system named $name $id: $it")
                    }
                }
                // The product of the role that compares lower goes first in the pair; when the two
                // roles compare equal, the base product comes first.
                val products = if (state.baseSystemRole <= state.targetSystemRole) {
                    state.baseSystem.productType to state.targetSystem.productType
                } else {
                    state.targetSystem.productType to state.baseSystem.productType
                }
                // Checked again because the flow may have been terminated during the optimization
                // step.
                if (!isActive) return@launch
                this@CreateDuoFlowImp.state.value = CreateDuoFlow.State.Success(id, name, systemType, products)
            }
        }
    }

    /**
     * Maps each step to the one before it and rebuilds candidate lists and roles from the current
     * topology instead of keeping earlier states.
     */
    override fun back() {
        val newState = state.value.let { state ->
            when (state) {
                is CreateDuoFlow.State.AmplifierPairingInstructions -> CreateDuoFlow.State.SelectTarget(
                    systemType = state.systemType,
                    baseSystem = state.baseSystem,
                    candidates = getCandidates(state.baseSystem, withIncompatibleSystems = false)
                )
                is CreateDuoFlow.State.AmplifierSpeakersInstructions -> CreateDuoFlow.State.AmplifierPairingInstructions(
                    systemType = state.systemType,
                    baseSystem = state.baseSystem,
                    targetSystem = state.targetSystem,
                    // Only compatible candidates are counted here
                    exitOnBack = getCandidates(state.baseSystem, withIncompatibleSystems = false).size <= 1
                )
                is CreateDuoFlow.State.SelectRole -> when (state.systemType) {
                    // In Loop flows role selection is reached from the speaker instructions, so
                    // back returns there. In other flows it returns to the target list, which here
                    // includes incompatible systems.
                    System.Type.Loop -> CreateDuoFlow.State.AmplifierSpeakersInstructions(
                        systemType = state.systemType,
                        baseSystem = state.baseSystem,
                        targetSystem = state.targetSystem
                    )
                    else -> CreateDuoFlow.State.SelectTarget(
                        systemType = state.systemType,
                        baseSystem = state.baseSystem,
                        candidates = getCandidates(state.baseSystem, withIncompatibleSystems = true)
                    )
                }
                is CreateDuoFlow.State.SelectName -> run {
                    // Only compatible candidates are counted. With at most one of them, a Duo
                    // SelectRole was the first screen, so exitOnBack is true, matching the case in
                    // startFlow.
                    val allCandidates = getCandidates(state.baseSystem, withIncompatibleSystems = false)
                    CreateDuoFlow.State.SelectRole(
                        systemType = state.systemType,
                        baseSystem = state.baseSystem,
                        targetSystem = state.targetSystem,
                        allowedRoles = getAllowedRoles(state.systemType),
                        exitOnBack = state.systemType != System.Type.Loop && allCandidates.size <= 1
                    )
                }
                else -> null
            }
        }

        // Any state not matched above, for example Idle, SelectTarget or CreatingPair, gives null,
        // and back is then rejected.
        if (newState == null) {
            Timber.e("Illegal call to back while state is ${state.value}")
            return
        }
        Timber.i("Moving back from ${this.state.value} to $newState")
        this.state.value = newState
    }

    override fun terminateFlow() {
        Timber.i("Terminating flow while state is ${state.value})")
        // Cancels any other running flow
        coroutineScope.coroutineContext.cancelChildren()
        state.value = CreateDuoFlow.State.Idle
    }

    /**
     * Builds the target list from every configured system except the base. sortedBy is stable, so
     * Compatible entries come first and each group keeps the map's iteration order.
     */
    private fun getCandidates(baseSystem: CreateDuoFlow.BaseSystem, withIncompatibleSystems: Boolean): List<CreateDuoFlow.TargetSystem> {
        fun System.toCandidateSystem(baseSystem: CreateDuoFlow.BaseSystem): CreateDuoFlow.TargetSystem? {
            val productType = productType
            val deviceCount = devices.size
            val isBaseCompatible = baseSystem.productType.canPairWith(productType)
            return when {
                // A system is Compatible only when it holds exactly one device and the base
                // product can pair with its product; its device id is the first key of its device
                // map.
                deviceCount == 1 && isBaseCompatible -> CreateDuoFlow.TargetSystem.Compatible(
                    // The system holds a single device
                    deviceId = devices.keys.firstOrNull().orEmpty(),
                    systemId = id,
                    systemName = name,
                    productType = productType
                )
                // Systems with several devices, or whose product cannot pair, are listed as
                // Incompatible only when requested and are dropped otherwise.
                withIncompatibleSystems -> CreateDuoFlow.TargetSystem.Incompatible(id, name, productType)
                else -> null
            }
        }

        return topologyManager.configuredSystems
            .filterNot { it.key == baseSystem.systemId }
            .mapNotNull { it.value.toCandidateSystem(baseSystem) }
            .sortedBy {
                when (it) {
                    is CreateDuoFlow.TargetSystem.Compatible -> 0
                    is CreateDuoFlow.TargetSystem.Incompatible -> 1
                }
            }
    }

    /**
     * The pair always gives one role to the base device and the other to the target: Loop roles A
     * and B, or front left and front right for any other type.
     */
    private fun getAllowedRoles(systemType: System.Type): Pair<Device.Role, Device.Role> {
        return when (systemType) {
            System.Type.Loop -> Device.Role.Loop("A") to Device.Role.Loop("B")
            else -> Device.Role.FrontLeft to Device.Role.FrontRight
        }
    }
}
