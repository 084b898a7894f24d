/*
 * Dagger module that builds a VolumeDialogPresenterImp from the topology manager, group state
 * manager and source manager supplied by the component, exposing it only as VolumeDialogPresenter.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.volume.VolumeDialogPresenter
import io.zalvaro.blaze.volume.VolumeDialogPresenterImp
import io.zalvaro.lightmyfire.source.SourceManager
import io.zalvaro.lightmyfire.topology.TopologyManager

@Module
class VolumeModule {

    /**
     * Unscoped, unlike the grouping presenter, so each request gets a new presenter.
     */
    @Provides
    fun provideVolumePresenter(
        topologyManager: TopologyManager,
        groupStateManager: GroupStateManager,
        sourceManager: SourceManager
    ): VolumeDialogPresenter {
        return VolumeDialogPresenterImp(topologyManager, groupStateManager, sourceManager)
    }
}
