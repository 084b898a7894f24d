/*
 * Builds the accessory settings use case from the navigation state and the topology and source
 * managers. It has no scope, so Dagger makes a new instance for each request.
 */
package io.zalvaro.blaze.dagger.module

import androidx.lifecycle.SavedStateHandle

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsUseCase
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager

@Module
object AccessoriesSettingsModule {
    /**
     * The device id is read from the injected SavedStateHandle once, when this provider runs, and
     * that value goes to the constructor.
     */
    @Provides
    fun provideAccessorySettingsUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        sourceManager: SourceManager
    ): AccessorySettingsUseCase =
        AccessorySettingsUseCase(savedStateHandle.deviceId.orEmpty(), topologyManager, sourceManager)
}
