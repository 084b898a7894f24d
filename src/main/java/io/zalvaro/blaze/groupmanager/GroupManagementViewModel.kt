/*
 * Backs a group-management dialog: it exposes the group's player state, a global volume and a list
 * of systems, and it sends join, leave, leader-ejection and volume requests for the group whose id
 * lives in the SavedStateHandle. Every observed flow is keyed on that id through transformLatest,
 * so a new id drops the old group's stream and starts the new one. Membership requests share one
 * mutex and run as NonCancellable, so each one finishes and can store a new group id. While a
 * request runs, the pending state flows rebuild the system list at once to show the request.
 * Volume changes show an optimistic value until a short delay after the request returns.
 */
package io.zalvaro.blaze.groupmanager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.common.args.groupIdState
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.product.productFamily
import io.zalvaro.blaze.common.product.productTypes
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.group.GroupManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class GroupManagementViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
    private val groupManager: GroupManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Reads and writes the group id in saved state and falls back through orEmpty when it is
     * unset. The membership handlers write the group id returned on success here.
     */
    private var groupId: UUID
        get() = savedStateHandle.groupId.orEmpty()
        set(value) {
            savedStateHandle.groupId = value
        }

    private val _groupId = savedStateHandle.groupIdState

    /**
     * The cached selector state gives collectors a value before the first emission.
     * WhileSubscribed(5_000) keeps the upstream running for 5 s after the last collector leaves.
     */
    val playerState: StateFlow<GroupState.Selector?> = _groupId
        .transformLatest { groupId -> emitAll(groupStateManager.observePlayerState(groupId.orEmpty())) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = groupStateManager.groupSelectorStates[groupId],
        )

    /**
     * Cancelling the previous job means only the newest volume request clears the pending value.
     * The older request still completes, because its setVolume call is NonCancellable.
     */
    private var latestGlobalVolumeJob: Job? = null
        set(value) {
            field?.cancel() // cancel before setting
            field = value
        }

    /**
     * Holds the volume the user last asked for. It wins over the reported volume while it is
     * non-null.
     */
    private var pendingGlobalVolume = MutableStateFlow<Int?>(null)

    private val actualGlobalVolume: StateFlow<Int?> = _groupId
        .transformLatest { groupId -> emitAll(sourceManager.observeGroupVolume(groupId.orEmpty())) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = sourceManager.volumeByNode[groupId]
        )

    /**
     * For example, if the reported volume is 40 and the user sets 45, this shows 45 until
     * setGlobalVolume clears the pending value, then shows whatever volume is reported by then.
     */
    val globalVolume: StateFlow<Int?> = combine(
        actualGlobalVolume,
        pendingGlobalVolume
    ) { actual, pending ->
        pending ?: actual
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), actualGlobalVolume.value)

    /**
     * Insertion-ordered ids of the systems of this group, followed by all configured systems.
     *
     * The actual systems are looked up separately when the list is built.
     */
    private val orderedSystemIds: MutableSet<UUID> = mutableSetOf<UUID>().apply {
        // The current group's systems go in first, so they keep the first places. Later addAll
        // calls on this set can only append ids, never reorder them.
        addAll(
            _groupId.value
                ?.let { topologyManager.groups[it] }
                ?.systemIds
                .orEmpty()
        )
        addAll(topologyManager.configuredSystems.keys)
    }

    /**
     * Ids of systems that have a join or leave request in flight.
     */
    private val pendingSystemTasks = MutableStateFlow<Set<UUID>>(emptySet())

    private val pendingLeaderEjection = MutableStateFlow(false)

    /**
     * The emitted values are ignored; each one only triggers a rebuild from the current state. The
     * 500 ms debounce merges bursts of topology and source events. The unlimited buffers keep the
     * Rx streams from being held back while the debounce waits. The pending flags are combined
     * after the debounce, so a request's start and end rebuild the list straight away.
     */
    val systemList: StateFlow<List<GroupManagerDialog.System>> = merge(
        _groupId,
        topologyManager.observe.asFlow().buffer(Channel.UNLIMITED),
        sourceManager.observe.asFlow().buffer(Channel.UNLIMITED).filter { it is ActiveSourceChanged },
    )
        .debounce(500.milliseconds)
        .combine(merge(pendingSystemTasks, pendingLeaderEjection)) { _, _ -> buildSystemStates() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = buildSystemStates(),
        )

    /**
     * Newly configured systems are appended at the end. Ids that are no longer configured stay in
     * the set but are dropped by mapNotNull. intersect keeps the order of orderedSystemIds, so the
     * list order stays stable between rebuilds.
     */
    private fun buildSystemStates(): List<GroupManagerDialog.System> = buildList {
        orderedSystemIds.addAll(topologyManager.configuredSystems.keys)
        val thisGroupId = groupId
        val configuredSystems = topologyManager.configuredSystems
        val thisGroupPeers = orderedSystemIds
            .intersect(groupManager.getCompatibleSystems(thisGroupId))
            .mapNotNull { configuredSystems[it] }
        // Systems with a pending request are not counted. For example, in a group of two where one
        // system is leaving, the count is 1, so the other member is shown as not removable.
        val thisGroupSize = thisGroupPeers.count {
            it.groupId == thisGroupId && !pendingSystemTasks.value.contains(it.id)
        }
        // When no peer in this group is its leader, a MissingLeader row is placed above all
        // systems.
        if (thisGroupPeers.none { it.isGroupLeader && it.groupId == thisGroupId }) {
            add(
                GroupManagerDialog.System.MissingLeader(isRequestOngoing = pendingLeaderEjection.value)
            )
        }
        for (system in thisGroupPeers) {
            val state = if (system.groupId == thisGroupId) {
                GroupManagerDialog.System.Member(
                    id = system.id,
                    name = system.name,
                    productFamily = system.productFamily,
                    productTypes = system.productTypes.filterNotNull(),
                    isRequestOngoing = system.id in pendingSystemTasks.value,
                    isGroupLeader = system.isGroupLeader,
                    isRemovable = thisGroupSize > 1,
                )
            } else {
                // An outsider shows the type of the source playing in its own group, not in this
                // one.
                val activeTypeForSystemsGroup =
                    sourceManager.activeSourceByGroup[system.groupId]?.info?.type
                GroupManagerDialog.System.Outsider(
                    id = system.id,
                    name = system.name,
                    productFamily = system.productFamily,
                    productTypes = system.productTypes.filterNotNull(),
                    isRequestOngoing = system.id in pendingSystemTasks.value,
                    activeSource = activeTypeForSystemsGroup,
                )
            }
            add(state)
        }
    }

    // Serializes group membership requests.
    private val groupRequestMutex = Mutex()

    /**
     * The group id is read inside the lock, so a queued request uses the id stored by the request
     * before it. On success the returned id replaces the stored one. The pending mark is removed
     * after the request finishes, whether it succeeded or failed.
     */
    fun joinGroup(systemId: UUID) {
        viewModelScope.launch {
            pendingSystemTasks.value = pendingSystemTasks.value.plus(systemId)
            runAtLeast(2000.milliseconds) {
                withContext(NonCancellable) {
                    groupRequestMutex.withLock {
                        val thisGroupId = groupId
                        groupManager
                            .join(systemId, thisGroupId)
                            .onSuccess { groupId = it }
                            .onFailure {
                                Timber.e("System $systemId failed to join group $thisGroupId: $it")
                            }
                    }
                }
            }
            pendingSystemTasks.value = pendingSystemTasks.value.minus(systemId)
        }
    }

    /**
     * Works like joinGroup, but sends a leave request for the system instead.
     */
    fun leaveGroup(systemId: UUID) {
        viewModelScope.launch {
            pendingSystemTasks.value = pendingSystemTasks.value.plus(systemId)
            runAtLeast(2000.milliseconds) {
                withContext(NonCancellable) {
                    groupRequestMutex.withLock {
                        val thisGroupId = groupId
                        groupManager
                            .leaveGroup(systemId)
                            .onSuccess { groupId = it }
                            .onFailure {
                                Timber.i("System $systemId failed to leave group $thisGroupId: $it")
                            }
                    }
                }
            }
            pendingSystemTasks.value = pendingSystemTasks.value.minus(systemId)
        }
    }

    /**
     * Works like joinGroup, but it sets the single leader-ejection flag instead of a per-system
     * pending mark.
     */
    fun ejectLeader() {
        viewModelScope.launch {
            pendingLeaderEjection.value = true
            runAtLeast(2000.milliseconds) {
                withContext(NonCancellable) {
                    groupRequestMutex.withLock {
                        val thisGroupId = groupId
                        groupManager
                            .removeGroupLeader(thisGroupId)
                            .onSuccess { groupId = it }
                            .onFailure {
                                Timber.i("Failed to eject leader from group $thisGroupId: $it")
                            }
                    }
                }
            }
            pendingLeaderEjection.value = false
        }
    }

    /**
     * Does nothing when there is no group id. After the request returns, the pending value stays
     * for 3 s, so the shown volume does not fall back to a stale reported value. A newer call
     * cancels this job during that delay and takes over the pending value.
     */
    fun setGlobalVolume(volume: Int) {
        val groupId = _groupId.value ?: return
        latestGlobalVolumeJob = viewModelScope.launch {
            pendingGlobalVolume.value = volume
            val result = withContext(NonCancellable) {
                sourceManager.setVolume(groupId, volume).awaitResult()
            }
            delay(3000.milliseconds)
            pendingGlobalVolume.value = null
            result
                .onSuccess { Timber.i("Successfully set volume on $groupId @ $volume") }
                .onFailure { Timber.i("Failed to set volume on $groupId @ $volume: $it") }
        }
    }

    /**
     * The result is clamped to 0..100, so 98 becomes 100. Nothing happens while no volume is
     * known.
     */
    fun increaseGlobalVolume() {
        globalVolume.value?.let { current ->
            setGlobalVolume((current + 5).coerceIn(0..100))
        }
    }

    fun decreaseGlobalVolume() {
        globalVolume.value?.let { current ->
            setGlobalVolume((current - 5).coerceIn(0..100))
        }
    }

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends. If no one is receiving, only the
     * newest command is kept, and each dropped one is logged.
     */
    private val _commands = Channel<GroupManagerDialog.Command>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { Timber.i("Dropped command $it") }
    )
    val commands: ReceiveChannel<GroupManagerDialog.Command> = _commands

    /**
     * A command is sent only when the group's active source is Spotify Connect.
     */
    fun onClickCoverArt() {
        val groupId = _groupId.value ?: return

        val activeSource = sourceManager.activeSourceByGroup[groupId] ?: return
        if (activeSource.info.type != Source.Type.SpotifyConnect) return
        viewModelScope.launch {
            _commands.send(GroupManagerDialog.Command.OpenSpotify)
        }
    }
}
