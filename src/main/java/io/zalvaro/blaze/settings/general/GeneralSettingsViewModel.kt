/*
 * Publishes the settings entries as a StateFlow that is rebuilt whenever the topology manager
 * signals a change. Rx topology events become a flow and are debounced, then each rebuild reads
 * the current configured devices and a remote config flag.
 */
package io.zalvaro.blaze.settings.general

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

class GeneralSettingsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val remoteConfigManager: RemoteConfigManager
) : ViewModel() {
    /**
     * The unlimited buffer keeps the Rx source from waiting on the debounce. Events closer than
     * 200 ms apart cause only one rebuild. The event value itself is ignored. The initial value is
     * built right away at construction.
     */
    val items: StateFlow<List<GeneralSettingsItem>> = topologyManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { buildGeneralSettingsList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            initialValue = buildGeneralSettingsList()
        )

    /**
     * With no configured devices this yields four items: UserAccount, About, Help and BugReport.
     * With devices and rating enabled it yields all seven.
     */
    private fun buildGeneralSettingsList(): List<GeneralSettingsItem> {
        val ratingEnabled = remoteConfigManager.getBoolean("rating_settings_button_enabled")
        val noProductConfigured = topologyManager.configuredDevices.isEmpty()
        return buildList {
            if (!noProductConfigured) add(GeneralSettingsItem.ProductList)
            add(GeneralSettingsItem.UserAccount)
            if (!noProductConfigured) add(GeneralSettingsItem.ProductUpdate)
            // Rating needs both the remote flag and at least one configured device.
            if (ratingEnabled && !noProductConfigured) add(GeneralSettingsItem.AppRating)
            add(GeneralSettingsItem.About)
            add(GeneralSettingsItem.Help)
            add(GeneralSettingsItem.BugReport)
        }
    }
}
