/*
 * Fills a BtSourceSelectionFragment's topology manager and node analyzer from two Providers,
 * calling get() on each every time injectMembers runs. The static helpers set one field each,
 * independently of any Provider.
 */
package io.zalvaro.blaze.home;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class BtSourceSelectionFragment_MembersInjector
    implements MembersInjector<BtSourceSelectionFragment> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public BtSourceSelectionFragment_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  /**
   * Forwards both Providers unchanged to the constructor.
   */
  public static MembersInjector<BtSourceSelectionFragment> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new BtSourceSelectionFragment_MembersInjector(
        topologyManagerProvider, nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(BtSourceSelectionFragment instance) {
    // The fields are written directly from this package, so they must not be private in the
    // fragment for this to compile.
    instance.topologyManager = topologyManagerProvider.get();
    instance.nodeAnalyzer = nodeAnalyzerProvider.get();
  }

  public static void injectTopologyManager(
      BtSourceSelectionFragment instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  public static void injectNodeAnalyzer(
      BtSourceSelectionFragment instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
