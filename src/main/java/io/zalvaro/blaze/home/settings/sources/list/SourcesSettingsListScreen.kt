/*
 * Models the sources settings list screen as immutable data: its state is a group of source lists,
 * each listing configurable sources.
 */
package io.zalvaro.blaze.home.settings.sources.list

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface SourcesSettingsListScreen {
    data class State(
        val sourceLists: List<ConfigurableSourceList>,
    )

    /**
     * A null listName lets a list appear without a name.
     */
    data class ConfigurableSourceList(
        val listName: String?,
        val sources: List<ConfigurableSource>,
    )

    data class ConfigurableSource(
        val sourceId: UUID,
        val sourceName: String,
        val sourceType: Source.Type,
        val audioMode: RenderingModes.Mode?,
    )
}
