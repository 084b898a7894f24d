/*
 * Fills a SetupCompleteFragment's setupManager and topologyManager fields from two providers
 * passed to the constructor or to create. Each injectMembers call asks both providers for a value
 * again, so whether fragments share instances depends on the providers.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class SetupCompleteFragment_MembersInjector
    implements MembersInjector<SetupCompleteFragment> {
  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public SetupCompleteFragment_MembersInjector(
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<SetupCompleteFragment> create(
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new SetupCompleteFragment_MembersInjector(setupManagerProvider, topologyManagerProvider);
  }

  @Override
  public void injectMembers(SetupCompleteFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if the first provider's get throws, neither field is assigned
    // by this call.
    instance.setupManager = setupManagerProvider.get();
    instance.topologyManager = topologyManagerProvider.get();
  }
}
