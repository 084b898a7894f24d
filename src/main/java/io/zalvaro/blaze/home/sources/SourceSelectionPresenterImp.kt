/*
 * Builds grouped, selectable source lists for one group and one source category, shows which
 * source is active in that group, and turns the user's picks into playback or navigation. attach
 * stores the view, group id and category, renders once, then renders again after each debounced
 * change from the source manager, on the main thread. detach clears the view and disposes those
 * subscriptions. The derived properties are recomputed from the topology and source managers on
 * every read. Every refresh and handler returns early while no view is attached.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.extensions.icon
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

class SourceSelectionPresenterImp(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val resourcesProvider: ResourcesProvider
) : SourceSelectionPresenter {

    private var view: SourceSelectionView? = null
    /**
     * Group id passed to attach; it is the key for groups, sourcesByGroup and activeSourceByGroup.
     */
    private var nodeId: UUID = UUID(0L, 0L)
    private var category: Source.Category = Source.Category.Unknown

    /**
     * Each attach appends one subscription; detach disposes all of them and empties the list.
     */
    private val watchers: MutableList<Disposable> = mutableListOf()

    /**
     * Null when the topology does not know the group, which leaves systems empty.
     */
    private val group: Group? get() = topologyManager.groups[nodeId]

    /**
     * System ids that the topology cannot resolve are dropped by mapNotNull.
     */
    private val systems: List<System>
        get() = (group?.systemIds ?: emptySet())
            .mapNotNull { topologyManager.systems[it] }

    private val accessories: List<Device>
        get() = topologyManager.devices.values.filter { it.productType is ProductType.Accessory }

    /**
     * Only the group's sources in the current category, minus the types that isHidden marks.
     */
    private val sources: List<Source>
        get() = (sourceManager.sourcesByGroup[nodeId] ?: emptyList())
            .filter { it.type.category == category }
            .filter { it.isHidden.not() }

    private val sourcesBySystem: Map<System, List<Source>>
        get() {
            // Read once here, so the sources getter is not re-evaluated for every system.
            val sources = sources
            // A system keeps the sources hosted on any of its devices. For example, a system with
            // devices A and B gets the sources on A or B, and a system with none of the sources is
            // removed by filterValues.
            return systems
                .associateWith { system -> sources.filter { system.devices.contains(it.hostDeviceId) } }
                .filterValues { it.isNotEmpty() }
        }

    private val sourcesByAccessory: Map<Device, List<Source>>
        get() {
            val sources = sources
            // Accessories match on the exact host device id, and accessories without sources are
            // dropped.
            return accessories
                .associateWith { device -> sources.filter { it.hostDeviceId == device.id } }
                .filterValues { it.isNotEmpty() }
        }

    private val placeholderOnlineSources: List<Source.Type>
        get() = listOf(Source.Type.Audirvana)

    override fun attach(view: SourceSelectionView, nodeId: UUID, category: Source.Category) {
        this.view = view
        this.nodeId = nodeId
        this.category = category
        // Initial render, so the view is filled before the first change event arrives.
        refreshSourceList()
        refreshActiveSource()

        // debounce collapses bursts of changes into one refresh 200 ms after the last one.
        // observeOn is needed because the refreshes call the view.
        val observable = sourceManager.observe
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        watchers += observable.subscribe {
            refreshSourceList()
            refreshActiveSource()
        }
    }

    override fun detach() {
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    private fun refreshSourceList() {
        // Any other category leaves the view as it is.
        when (category) {
            Source.Category.Online -> refreshOnlineSourceList()
            Source.Category.Physical -> refreshPhysicalSourceList()
            Source.Category.Bluetooth -> refreshBluetoothSourceList()
            else -> return
        }
    }

    private fun refreshOnlineSourceList() {
        val view = view ?: return

        // The Audirvana entry is added only when the group has a UPnP source, and it has a null
        // sourceId.
        val existingSource = sources
        // Audirvana is only offered when a UPnP source is available
        val placeholder = SelectableSource(
            sourceId = null,
            sourceType = Source.Type.Audirvana,
            displayName = Source.Type.Audirvana.getString(resourcesProvider),
            logoRes = Source.Type.Audirvana.icon,
            isEditable = false,
            sourceDesc = null
        ).takeIf { existingSource.any { it.type == Source.Type.UPnP } }

        // distinctBy keeps the first source of each type, so two UPnP sources give a single item.
        // The placeholder is then appended and everything is ordered by enum ordinal.
        val list = existingSource
            .distinctBy { it.type }
            .map(::toOnlineAdapterItem)
            .plus(listOfNotNull(placeholder))
            .sortedBy { it.sourceType.ordinal }

        // All online items go under one parent with no title. With no items, no parent is shown at
        // all.
        view.setAvailableSources(if (list.isNotEmpty()) listOf(SourceParent(null, list)) else emptyList())
    }

    private fun refreshPhysicalSourceList() {
        val view = view ?: return

        // A single-device system gives one parent holding all its sources. With several devices,
        // each device gets its own parent named "System • Role" (or just the system name when it
        // has no role), holding only that device's sources, and such a parent may be empty.
        val physicalSourcesBySystem = sourcesBySystem.flatMap { (system, sources) ->
            system.devices.values.map { device ->
                if (system.devices.count() == 1) {
                    SourceParent(system.name, sources.map(::toPhysicalAdapterItem))
                } else {
                    val roleLabel = device.role?.getString(resourcesProvider)
                    val systemName = if (roleLabel != null) "${system.name} • $roleLabel" else system.name
                    SourceParent(systemName, sources.filter { it.hostDeviceId == device.id }.map(::toPhysicalAdapterItem))
                }
            }
        }
        // Accessory parents come after all system parents.
        val physicalSourcesByAuxDevice = sourcesByAccessory.map { (accessory, sources) ->
            SourceParent(accessory.name, sources.map(::toPhysicalAdapterItem))
        }
        view.setAvailableSources(physicalSourcesBySystem + physicalSourcesByAuxDevice)
    }

    private fun refreshBluetoothSourceList() {
        val view = view ?: return
        val btSources = sourcesBySystem.flatMap { (system, sources) ->
            system.devices.values.map { device ->
                if (system.devices.count() == 1) {
                    SourceParent(system.name, sources.map(::toBluetoothAdapterItem))
                } else {
                    val roleLabel = device.role?.getString(resourcesProvider)
                    val systemName = if (roleLabel != null) "${system.name} • $roleLabel" else system.name
                    SourceParent(systemName, sources.filter { it.hostDeviceId == device.id }.map(::toBluetoothAdapterItem))
                }
            }
        }
        // Unlike the physical list, parents left with no sources are removed here.
        view.setAvailableSources(btSources.filter { it.sourceList.isNotEmpty() })
    }

    private fun refreshActiveSource() {
        val view = view ?: return
        val activeSource = sourceManager.activeSourceByGroup[nodeId]
        // When nothing is active, a fallback of Unknown type that is not playing is sent, so
        // setCurrentlyPlaying is still called on every refresh.
        val adapterActiveSource = if (activeSource != null) {
            ActiveSource(
                sourceId = activeSource.info.id,
                sourceType = activeSource.info.type,
                isPlaying = activeSource.playbackState == SourceState.PlaybackState.Playing
            )
        } else {
            ActiveSource(sourceId = UUID(0L, 0L), sourceType = Source.Type.Unknown, isPlaying = false)
        }

        view.setCurrentlyPlaying(adapterActiveSource)
    }

    private fun toOnlineAdapterItem(source: Source): SelectableSource =
        SelectableSource(
            sourceId = null,
            sourceType = source.type,
            displayName = source.displayName ?: source.type.getString(resourcesProvider),
            logoRes = source.icon,
            isEditable = false,
            sourceDesc = null,
        )

    /**
     * Only sources hosted on a Manolo product are marked editable. Those are the ones whose
     * settings onClickSourceSettings can open.
     */
    private fun toPhysicalAdapterItem(source: Source): SelectableSource {
        val device = topologyManager.devices[source.hostDeviceId]
        val isManolo = device?.productType is ProductType.Manolo
        return SelectableSource(
            sourceId = source.id,
            sourceType = source.type,
            displayName = source.displayName ?: source.type.getString(resourcesProvider),
            logoRes = source.icon,
            isEditable = isManolo,
            sourceDesc = null
        )
    }

    private fun toBluetoothAdapterItem(source: Source): SelectableSource {
        val config = sourceManager.bluetoothConfigurations[source.hostDeviceId]
        // A host without a Bluetooth configuration counts as not advertising.
        val isActive = config?.isAdvertising ?: false
        val peerDevice = sourceManager.bluetoothConfigurations[source.hostDeviceId]?.peerDevice
        return SelectableSource(
            sourceId = source.id,
            sourceType = source.type,
            displayName = when {
                peerDevice != null -> peerDevice.friendlyName
                isActive -> resourcesProvider.getString(R.string.groupController_sourceSelection_btNotPaired)
                else -> source.displayName ?: source.type.getString(resourcesProvider)
            },
            logoRes = source.icon,
            isEditable = false,
            sourceDesc = if (isActive.not()) resourcesProvider.getString(R.string.groupController_sourceSelection_startPairingMode) else null
        )
    }

    override fun onSelectedSource(selectableSource: SelectableSource) {
        val view = view ?: return
        // Dispatches on the category of the picked type, not on the presenter's category.
        when (selectableSource.sourceType.category) {
            Source.Category.Online -> {
                val selectedChromecast = selectableSource.sourceType == Source.Type.Chromecast
                if (selectedChromecast) {
                    // The Chromecast host is taken from the first Chromecast source in the current
                    // list. With no such source, nothing is opened and an error is logged.
                    val source = sources.find { it.type == Source.Type.Chromecast }
                    val hostId = source?.hostDeviceId
                    if (hostId == null) {
                        Timber.e("Could not activate ${selectableSource.sourceType}: could not find host")
                        return
                    }
                    view.goToChromecastConfiguration(hostId)
                } else {
                    // Other online picks, including the Audirvana placeholder with its null
                    // sourceId, go to the tutorial with the group id.
                    view.goToTutorial(selectableSource.sourceId, selectableSource.sourceType, nodeId)
                }
            }
            Source.Category.Physical -> {
                // Errors are swallowed by onErrorComplete, and this subscription is not added to
                // watchers, so detach does not cancel it.
                sourceManager.play(nodeId, selectableSource.sourceId).onErrorComplete().subscribe()
            }
            Source.Category.Bluetooth -> {
                // Each lookup must succeed (source in the current list, known host, host with a
                // system id), or the pick is dropped silently.
                val source = sources.find { it.id == selectableSource.sourceId } ?: return
                val host = topologyManager.devices[source.hostDeviceId] ?: return
                val systemId = host.systemId ?: return
                // The tutorial receives the host's system id, while playback below is still
                // started on the group.
                view.goToTutorial(selectableSource.sourceId, selectableSource.sourceType, systemId)
                sourceManager.play(nodeId, selectableSource.sourceId).onErrorComplete().subscribe()
            }
            else -> return
        }
    }

    override fun onClickSourceSettings(selectableSource: SelectableSource) {
        val view = view ?: return
        // Only Manolo aux configurations that have a device id open settings; every other case
        // does nothing.
        when (val auxConfig = sourceManager.auxConfigurations[selectableSource.sourceId]) {
            is AuxConfiguration.Manolo -> {
                view.goToManoloSettings(auxConfig.deviceId ?: return)
            }
            else -> return
        }
    }

    private val Source.isHidden: Boolean
        get() = when (type) {
            Source.Type.Alexa,
            Source.Type.Airplay2,
            Source.Type.Airplay -> true

            else -> false
        }
}
