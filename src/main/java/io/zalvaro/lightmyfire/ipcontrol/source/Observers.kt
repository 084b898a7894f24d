/*
 * Turns IP control notifications into generic source and rendering-mode models and hands them to
 * callbacks. The group observer maps every sources notification to a fresh list of generic
 * sources. The system observer runs only for systems with rendering-mode features and delegates to
 * a client extension that merges four streams. That merged flow rebuilds a whole RenderingModes
 * value whenever any input changes. Seeded values let the mode and active-source streams take part
 * before their first notification.
 */
package io.zalvaro.lightmyfire.ipcontrol.source

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.System.Feature
import io.zalvaro.lightmyfire.ipcontrol.common.api.GroupsApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSourceInfo
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.topology.IpControlGroupObserverScope
import io.zalvaro.lightmyfire.ipcontrol.topology.IpControlSystemObserverScope
import io.zalvaro.lightmyfire.ipcontrol.topology.launchWhenAnyFeature
import io.zalvaro.lightmyfire.ipcontrol.topology.launchWithClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal fun IpControlGroupObserverScope.observeAvailableSources(
    onAvailableSourcesChanged: (List<Source>) -> Unit
): Job =
    launchWithClient {
        // Each notification's source list is converted whole, so the callback gets a replacement
        // list rather than a delta.
        it.observeNotifications(GroupsApi.Notifications.sources)
            .map { it.sources.map { source -> source.toGenericModel() } }
            .collect { onAvailableSourcesChanged(it) }
    }

/**
 * NeutralModeOverride alone still launches the block, but the guard returns at once, so nothing is
 * observed unless a rendering-mode feature is present.
 */
internal fun IpControlSystemObserverScope.observeRenderingModes(
    onRenderingModesChanged: (RenderingModes) -> Unit
): Job =
    launchWhenAnyFeature(setOf(Feature.RenderingMode, Feature.RenderingModesPerSourceType, Feature.NeutralModeOverride)) { featureSet, client ->
        if (Feature.RenderingMode !in featureSet && Feature.RenderingModesPerSourceType !in featureSet) return@launchWhenAnyFeature

        // Without neutral support the neutral input is a constant false, so applied always follows
        // the reported mode.
        val neutralModeSupported = Feature.NeutralModeOverride in featureSet
        val renderingModePerSourceTypeSupported = Feature.RenderingModesPerSourceType in featureSet
        with(client) {
            // Inside with(client) this call resolves to the two-Boolean client extension below,
            // not to this scope function.
            observeRenderingModes(neutralModeSupported, renderingModePerSourceTypeSupported)
                .collect { onRenderingModesChanged(it) }
        }
    }

/**
 * combine waits until every input has emitted once, then re-emits on each change. Example: with a
 * null active type the per-source lookup finds nothing, so configured falls back to the global
 * mode, while applied becomes Neutral whenever neutral mode is on.
 */
internal fun IpControlClient.observeRenderingModes(neutralSupported: Boolean, renderingModePerSourceTypeSupported: Boolean): Flow<RenderingModes> =
    combine(
        observeNotifications(SystemsApi.Notifications.renderingMode)
            .onStart { emit(IPCRenderingMode(IPCRenderingMode.Mode.Unknown, emptySet())) },
        if (neutralSupported) {
            // Repeated neutral notifications that leave the Boolean unchanged are dropped, so they
            // trigger no rebuild.
            observeNotifications(SystemsApi.Notifications.neutralMode)
                .map { it.neutralMode == IPCNeutralMode.NeutralMode.On }
                .distinctUntilChanged()
        } else flowOf(false),
        observeNotifications(GroupsApi.Notifications.activeSource)
            .map { if (it is IPCActiveSourceInfo) it.source.type.toGenericSourceType() else null }
            .onStart { emit(null) }
            .distinctUntilChanged(),
        if (renderingModePerSourceTypeSupported) {
            // A missing per-source map becomes empty, and if two keys convert to the same generic
            // type, mapKeys keeps only the later entry.
            observeNotifications(SystemsApi.Notifications.sourceConfiguration)
                .map { configuration ->
                    configuration.renderingModesPerSourceType
                        ?.mapKeys { it.key.toGenericSourceType() }
                        ?.mapValues {
                            // Available modes become a set, so duplicate entries collapse.
                            RenderingModes.Configuration(
                                availableModes = it.value.availableRenderingModes.map(IPCRenderingMode.Mode::toGenericModel).toSet(),
                                configuredMode = it.value.renderingMode.toGenericModel()
                            )
                        }
                        .orEmpty()
                }
        } else flowOf(emptyMap())
    ) { mode, isNeutralModeEnabled, activeSourceType, perSourceConfiguration ->
        RenderingModes(
            configurations = perSourceConfiguration,
            availableModes = mode.availableRenderingModes.toGenericRenderingModeSet(),
            configured = perSourceConfiguration[activeSourceType]?.configuredMode ?: mode.renderingMode.toGenericModel(),
            applied = if (isNeutralModeEnabled) RenderingModes.Mode.Neutral else mode.renderingMode.toGenericModel()
        )
    }
