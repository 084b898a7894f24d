/*
 * Gives a SourcesAdapter its topology manager and configuration manager through Dagger's
 * MembersInjector contract. The two providers are stored at construction and resolved only inside
 * injectMembers, which passes each value to a public static setter that writes the adapter field.
 */
package io.zalvaro.blaze.home;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class SourcesAdapter_MembersInjector implements MembersInjector<SourcesAdapter> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public SourcesAdapter_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  public static MembersInjector<SourcesAdapter> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new SourcesAdapter_MembersInjector(topologyManagerProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(SourcesAdapter instance) {
    // The providers are resolved on each call, topology manager first. Re-injecting the adapter
    // may replace both references, depending on provider scope.
    injectTopologyManager(instance, topologyManagerProvider.get());
    injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }

  public static void injectTopologyManager(SourcesAdapter instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }

  public static void injectImaslave4uManager(SourcesAdapter instance,
      IMASlave4UConfigurationManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }
}
