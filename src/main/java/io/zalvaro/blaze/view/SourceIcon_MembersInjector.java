/*
 * Sets a SourceIcon's nodeAnalyzer field from a Provider. create wraps the provider, and
 * injectMembers fetches a NodeAnalyzer and assigns it through the static injectNodeAnalyzer. That
 * static method can also be called directly with a ready instance.
 */
package io.zalvaro.blaze.view;

import dagger.MembersInjector;

import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class SourceIcon_MembersInjector implements MembersInjector<SourceIcon> {
  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public SourceIcon_MembersInjector(Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  public static MembersInjector<SourceIcon> create(Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new SourceIcon_MembersInjector(nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(SourceIcon instance) {
    // The provider is asked again on every injection.
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  public static void injectNodeAnalyzer(SourceIcon instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
