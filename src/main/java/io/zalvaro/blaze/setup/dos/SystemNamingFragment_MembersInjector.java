/*
 * Gives a SystemNamingFragment its TopologyManager by calling the one stored provider on every
 * injectMembers call.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemNamingFragment_MembersInjector implements MembersInjector<SystemNamingFragment> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private SystemNamingFragment_MembersInjector(
      Provider<TopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public void injectMembers(SystemNamingFragment instance) {
    // Only topologyManager is set; the fragment has no inherited injected fields handled here.
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static MembersInjector<SystemNamingFragment> create(
      Provider<TopologyManager> topologyManagerProvider) {
    return new SystemNamingFragment_MembersInjector(topologyManagerProvider);
  }

  /**
   * Writes the field directly with no checks; usable without an injector instance.
   */
  public static void injectTopologyManager(SystemNamingFragment instance,
      TopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
