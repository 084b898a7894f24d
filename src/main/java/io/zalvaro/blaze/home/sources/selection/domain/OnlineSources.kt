/*
 * Combines the available sources with the active source state into one container of online source
 * entries, and recomputes whenever either flow emits. Sources are kept only if they are in the
 * Online category, and Chromecast and Alexa are dropped when their flags are false. The list is
 * then reduced to one entry per type and sorted by type. An entry is marked playing when its type
 * equals the active source's type.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen
import io.zalvaro.lightmyfire.core.source.extensions.icon
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID

internal fun onlineSourcesFlow(
    availableSourcesFlow: Flow<List<Source>>,
    activeSourceFlow: Flow<SourceState?>,
    alexaAvailable: Boolean,
    googleCastAvailable: Boolean,
): Flow<List<SourceSelectionScreen.SourceContainer>?> =
    availableSourcesFlow.combine(activeSourceFlow) { availableSources, activeSource ->
        availableSources
            .filter { it.type.category == Source.Category.Online }
            .filterNot { it.type == Source.Type.Chromecast && !googleCastAvailable }
            .filterNot { it.type == Source.Type.Alexa && !alexaAvailable }
            .let {
                // When any UPnP source is present, an Audirvana entry is appended; because
                // distinctBy keeps the first source of each type, a real Audirvana source already
                // in the list wins over this appended one.
                if (it.any { source -> source.type == Source.Type.UPnP }) {
                    it + Source(
                        hostDeviceId = UUID(0, 0),
                        id = UUID(0, 0),
                        type = Source.Type.Audirvana,
                        displayName = null,
                        subType = null,
                        icon = Source.Type.Audirvana.icon,
                    )
                } else it
            }
            .distinctBy { it.type }
            .sortedBy { it.type }
            .map { source ->
                SourceSelectionScreen.AvailableSource.Online(
                    hostDeviceId = source.hostDeviceId,
                    prettyName = source.displayName,
                    type = source.type,
                    playing = activeSource?.info?.type == source.type,
                )
            }.let {
                // The result is always one container with no host name or role, never null, even
                // when no online source remains.
                listOf(
                    SourceSelectionScreen.SourceContainer(
                        hostName = null,
                        role = null,
                        availableSources = it,
                    ),
                )
            }
    }
