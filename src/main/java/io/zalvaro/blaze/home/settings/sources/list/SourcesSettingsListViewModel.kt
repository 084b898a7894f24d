/*
 * Builds the list of configurable sources for one system and republishes it when the source
 * manager reports a configuration change, a source added to a group, or a source removed from one.
 * An optional category can narrow the list. Each event rebuilds the state from the current
 * topology and source manager data and ignores what the event carries. For the physical category
 * on a system without exactly one device, sources are split into one section per host device.
 * awaitSystemLoss suspends until the system is unavailable while no update flow is being
 * presented.
 */
package io.zalvaro.blaze.home.settings.sources.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.sourceCategory
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class SourcesSettingsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sourceManager: SourceManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    private val resourcesProvider: ResourcesProvider,
    private val application: BlazeApplication,
) : ViewModel() {

    private val systemId: UUID = savedStateHandle.systemId.orEmpty()
    /**
     * A null category turns the category filter off, so sources of every category pass.
     */
    private val sourcesCategory: Source.Category? = savedStateHandle.sourceCategory
    /**
     * Read once from the region when the view model is built and not checked again.
     */
    private val isChromecastAvailable = ChromecastConfigurationManager
        .isChromecastSupported(application.getRegion())
    /**
     * Returns an empty list when the system is unknown. Otherwise it keeps sources hosted on one
     * of the system's devices, drops Chromecast sources when the region does not support them, and
     * applies the category filter.
     */
    private fun getSources(): List<Source> {
        val system = topologyManager.systems[systemId] ?: return emptyList()
        // Only Solo systems whose product type is Twix get the fixed source order below.
        val isTwixSystem = system.type == System.Type.Solo && system.productType is ProductType.Twix
        val systemSources = sourceManager.sourcesByGroup[system.groupId].orEmpty()
            .filter {
                system.devices.contains(it.hostDeviceId) &&
                        (it.type != Source.Type.Chromecast || isChromecastAvailable) &&
                        (sourcesCategory == null || it.type.category == sourcesCategory)
            }
        // sortedBy is stable, so two sources of the same rank, such as two HDMI inputs, stay in
        // their group order.
        return if (isTwixSystem) systemSources.sortedBy { getTwixSourceOrder(it) }
        else systemSources.sortedBy { it.type }
    }

    /**
     * combine emits only after both flows have emitted, then on every change to either. takeWhile
     * ends at the first pair where the system is unavailable and no PresentingUpdateFlow is shown,
     * and collect then returns. The call also returns if both upstream flows complete.
     */
    suspend fun awaitSystemLoss() {
        topologyManager.observeSystemAvailability(systemId).combine(
            updateManager.observeState(),
            ::Pair
        ).takeWhile { (availability, updateManagerState) ->
            val isSystemAvailable = availability

            // we ignore the unavailability of the system when there is an ongoing associated update
            val hasOngoingUpdate =
                updateManagerState is UpdateManager.State.PresentingUpdateFlow
            return@takeWhile isSystemAvailable || hasOngoingUpdate
        }.collect()
    }

    /**
     * Every unlisted type gets rank 7, so those types follow UPnP and keep their relative order.
     */
    private fun getTwixSourceOrder(source: Source) = when (source.type) {
        Source.Type.HDMI -> 0
        Source.Type.Optical -> 1
        Source.Type.Airplay2 -> 2
        Source.Type.SpotifyConnect -> 3
        Source.Type.Bluetooth -> 4
        Source.Type.RAAT -> 5
        Source.Type.UPnP -> 6
        else -> 7
    }

    /**
     * buildState runs here during construction for the initial value, so systemId, sourcesCategory
     * and isChromecastAvailable must be declared above this property. The unlimited buffer keeps
     * events from backing up into the source observable while a rebuild runs.
     */
    val uiState: StateFlow<SourcesSettingsListScreen.State> = sourceManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .filter {
            it is SourceConfigurationChanged ||
                    it is SourceAddedToGroup ||
                    it is SourceRemovedFromGroup
        }
        .map {
            buildState()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = buildState()
        )

    private fun buildState(): SourcesSettingsListScreen.State {
        val sources = getSources()
        // With no sources the state holds no sections at all, not one empty section.
        if (sources.isEmpty()) return SourcesSettingsListScreen.State(emptyList())
        val system = topologyManager.systems[systemId]
        // If the system has no rendering modes, audioMode is null for every source.
        val renderingModes = sourceManager.renderingModes[systemId]?.configurations ?: emptyMap()

        val sourcesSections = when {
            // An unknown system also enters this branch, because null is not equal to 1. Sections
            // follow the order in which each host device first appears in the sorted list. For
            // example, a two-device system with sources on both devices gets two sections.
            sourcesCategory == Source.Category.Physical && system?.devices?.size != 1 ->
                sources.groupBy { it.hostDeviceId }.map { (hostDeviceId, deviceSources) ->
                    val role = topologyManager.devices[hostDeviceId]?.role
                        ?.let { resourcesProvider.getString(it) }
                    getConfigurableSourcesSection(
                        listName = if (role != null) {
                            // Gives titles such as "Name • role". If the device's role is unknown,
                            // the title is the system name alone.
                            system?.name.orEmpty() + " \u2022 " + role
                        } else {
                            system?.name.orEmpty()
                        },
                        sources = deviceSources,
                        renderingModes = renderingModes,
                    )
                }
            else -> listOf(
                getConfigurableSourcesSection(
                    listName = if (sourcesCategory == Source.Category.Physical) {
                        system?.name.orEmpty()
                    } else {
                        null
                    },
                    sources = sources,
                    renderingModes = renderingModes,
                )
            )
        }

        return SourcesSettingsListScreen.State(sourceLists = sourcesSections)
    }

    private fun getConfigurableSourcesSection(
        listName: String?,
        sources: List<Source>,
        renderingModes: Map<Source.Type, RenderingModes.Configuration>
    ) = SourcesSettingsListScreen.ConfigurableSourceList(
        listName = listName,
        sources = sources.map {
            SourcesSettingsListScreen.ConfigurableSource(
                sourceId = it.id,
                sourceName = it.displayName ?: resourcesProvider.getString(it.type),
                sourceType = it.type,
                audioMode = renderingModes[it.type]?.configuredMode,
            )
        },
    )
}
