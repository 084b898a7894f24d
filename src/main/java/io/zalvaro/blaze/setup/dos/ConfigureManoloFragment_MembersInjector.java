/*
 * Fills the topologyManager field of a ConfigureManoloFragment from a TopologyManagerMeta
 * provider. create builds the injector, and injectMembers takes one value from the provider and
 * passes it to the static setter.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta;

public final class ConfigureManoloFragment_MembersInjector implements MembersInjector<ConfigureManoloFragment> {
  private final Provider<TopologyManagerMeta> topologyManagerProvider;

  private ConfigureManoloFragment_MembersInjector(Provider<TopologyManagerMeta> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public void injectMembers(ConfigureManoloFragment instance) {
    // get() runs on every call, so whether fragments share one TopologyManagerMeta depends on how
    // the provider is bound.
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static MembersInjector<ConfigureManoloFragment> create(
      Provider<TopologyManagerMeta> topologyManagerProvider) {
    return new ConfigureManoloFragment_MembersInjector(topologyManagerProvider);
  }

  public static void injectTopologyManager(ConfigureManoloFragment instance,
      TopologyManagerMeta topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
