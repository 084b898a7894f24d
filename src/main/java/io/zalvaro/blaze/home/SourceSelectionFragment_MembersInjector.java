/*
 * Supplies a SourceSelectionFragment with a topology manager, a configuration manager and a
 * NodeAnalyzer through Dagger's MembersInjector contract. Providers are stored at construction,
 * and each injectMembers call resolves them and routes the values through three public static
 * setters. The setters are public and static so other injectors can set these fields one at a
 * time, as the category activity injector does with its own helpers.
 */
package io.zalvaro.blaze.home;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class SourceSelectionFragment_MembersInjector implements MembersInjector<SourceSelectionFragment> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public SourceSelectionFragment_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  public static MembersInjector<SourceSelectionFragment> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new SourceSelectionFragment_MembersInjector(topologyManagerProvider, imaslave4uManagerProvider, nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(SourceSelectionFragment instance) {
    // Each get() runs at injection time, in this order. If a provider throws, the fields after it
    // stay unset.
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  /**
   * This is a plain field write with no check, so a null value is stored as given.
   */
  public static void injectTopologyManager(SourceSelectionFragment instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  public static void injectImaslave4uManager(SourceSelectionFragment instance,
      IMASlave4UConfigurationManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }

  public static void injectNodeAnalyzer(SourceSelectionFragment instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
