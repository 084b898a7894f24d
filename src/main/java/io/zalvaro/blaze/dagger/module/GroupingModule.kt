/*
 * Dagger module that supplies the grouping dialog presenter: the component passes in the
 * application, topology manager, node analyzer and synchronizability monitor, and the module wraps
 * them in GroupingDialogPresenterImp behind the GroupingDialogPresenter interface.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.dagger.scope.AppScope
import io.zalvaro.blaze.grouping.GroupingDialogPresenter
import io.zalvaro.blaze.grouping.GroupingDialogPresenterImp
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.cometogether.SynchronizabilityMonitor

@Module
class GroupingModule {

    /**
     * Scoped to AppScope, so a component carrying that scope builds one presenter and reuses it
     * for every request.
     */
    @Provides
    @AppScope
    fun provideGroupingDialogPresenter(
        application: BlazeApplication,
        topologyManager: BlazeTopologyManager,
        nodeAnalyzer: NodeAnalyzer,
        synchronizabilityMonitor: SynchronizabilityMonitor
    ): GroupingDialogPresenter {
        return GroupingDialogPresenterImp(
            application,
            topologyManager,
            nodeAnalyzer,
            synchronizabilityMonitor
        )
    }
}
