/*
 * Sets a PairingSelectOtherSystemFragment's nodeAnalyzer from a single provider, as a Dagger
 * MembersInjector. create wraps the provider, and injectMembers fetches one NodeAnalyzer per call
 * and passes it to the static setter.
 */
package io.zalvaro.blaze.home.settings.stereo;

import dagger.MembersInjector;

import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class PairingSelectOtherSystemFragment_MembersInjector implements MembersInjector<PairingSelectOtherSystemFragment> {
  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public PairingSelectOtherSystemFragment_MembersInjector(
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  public static MembersInjector<PairingSelectOtherSystemFragment> create(
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new PairingSelectOtherSystemFragment_MembersInjector(nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(PairingSelectOtherSystemFragment instance) {
    // get() runs on every injection, and the setter overwrites any earlier value without a null
    // check.
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  public static void injectNodeAnalyzer(PairingSelectOtherSystemFragment instance,
      NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
