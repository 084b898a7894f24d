/*
 * For Phoenix systems, builds one input settings section whose redirects lead to online sources,
 * connectors and, when the system's group has one, a Bluetooth source. flow recomputes it after
 * source changes settle, and every other system gets an empty list.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.Redirect
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.Section
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class InputSettingsSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager
) {

    operator fun invoke(): List<SystemSettingsSection> {
        return get()
    }

    fun get(): List<SystemSettingsSection> {
        val system = topologyManager.systems[systemId]
            ?: return emptyList()

        // Any system whose product type is not Phoenix yields no sections, just like an unknown
        // system id above.
        if (system.productType !is ProductType.Phoenix) {
            return emptyList()
        }

        return listOf(
            SystemSettingsSection(
                title = Section.InputSettings,
                items = buildList {
                    // Takes the first Bluetooth source in the system's group; a group with no
                    // source list or no Bluetooth source leaves this null.
                    val bluetoothSourceId = sourceManager.sourcesByGroup[system.groupId]
                        ?.firstOrNull { it.type == Source.Type.Bluetooth }
                        ?.id

                    add(Redirect.OnlineSourcesSettings)
                    add(Redirect.ConnectorsSettings)
                    if (bluetoothSourceId != null) {
                        add(Redirect.BluetoothSourceSettings(bluetoothSourceId))
                    }
                }
            )
        )
    }

    fun flow(): Flow<List<SystemSettingsSection>> {
        // Only source changes trigger a rerun, debounced to the last one after 200 ms of quiet; a
        // topology change alone does not refresh the result.
        return sourceManager.observe
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .debounce(200.milliseconds)
            .map { get() }
    }
}
