/*
 * Builds a GroupingDialogPresenter from four dependencies held as Providers. On each get(), the
 * factory pulls the application, topology manager, node analyzer and synchronizability monitor
 * from their providers and passes them to the module's provideGroupingDialogPresenter, whose
 * result is null-checked. The static create and provideGroupingDialogPresenter methods let callers
 * build the factory or call the module directly with values they already hold.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.grouping.GroupingDialogPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.cometogether.SynchronizabilityMonitor;

import javax.inject.Provider;

public final class GroupingModule_ProvideGroupingDialogPresenterFactory implements Factory<GroupingDialogPresenter> {
  private final GroupingModule module;

  /**
   * The providers are stored unresolved, and none is asked for a value until get() runs, so the
   * order in which the dependencies come into being does not matter when this factory is
   * constructed.
   */
  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  private final Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider;

  public GroupingModule_ProvideGroupingDialogPresenterFactory(GroupingModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider,
      Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
    this.synchronizabilityMonitorProvider = synchronizabilityMonitorProvider;
  }

  @Override
  public GroupingDialogPresenter get() {
    // Providers are queried left to right in argument order on every call; whether repeated calls
    // return the same objects depends on those providers, not on this class.
    return provideGroupingDialogPresenter(module, applicationProvider.get(), topologyManagerProvider.get(), nodeAnalyzerProvider.get(), synchronizabilityMonitorProvider.get());
  }

  public static GroupingModule_ProvideGroupingDialogPresenterFactory create(GroupingModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider,
      Provider<SynchronizabilityMonitor> synchronizabilityMonitorProvider) {
    return new GroupingModule_ProvideGroupingDialogPresenterFactory(module, applicationProvider, topologyManagerProvider, nodeAnalyzerProvider, synchronizabilityMonitorProvider);
  }

  public static GroupingDialogPresenter provideGroupingDialogPresenter(GroupingModule instance,
      BlazeApplication application, BlazeTopologyManager topologyManager,
      NodeAnalyzer nodeAnalyzer, SynchronizabilityMonitor synchronizabilityMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupingDialogPresenter(application, topologyManager, nodeAnalyzer, synchronizabilityMonitor));
  }
}
