/*
 * Injects SystemNamingFragment's topologyManager. create or the constructor stores the provider,
 * and each injectMembers call asks it for a value and assigns the field through the static helper.
 * That helper can also be called directly to set the field alone.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class SystemNamingFragment_MembersInjector implements MembersInjector<SystemNamingFragment> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public SystemNamingFragment_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<SystemNamingFragment> create(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new SystemNamingFragment_MembersInjector(topologyManagerProvider);
  }

  @Override
  public void injectMembers(SystemNamingFragment instance) {
    // The provider is queried on every call; nothing is cached in this class.
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static void injectTopologyManager(SystemNamingFragment instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
