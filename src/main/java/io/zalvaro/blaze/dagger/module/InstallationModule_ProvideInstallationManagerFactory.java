/*
 * Builds an InstallationManager from GtpsManager, TopologyManager and ConnectivityManager using
 * InstallationModule.provideInstallationManager. create() fixes the module and the three
 * providers. Each get() resolves all three in that order and passes them to the static
 * provideInstallationManager, which calls the module and throws NullPointerException on a null
 * result. No InstallationManager is kept, so every get() repeats the resolution and the module
 * call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class InstallationModule_ProvideInstallationManagerFactory
    implements Factory<InstallationManager> {
  private final InstallationModule module;

  private final Provider<GtpsManager> gtpsManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private InstallationModule_ProvideInstallationManagerFactory(InstallationModule module,
      Provider<GtpsManager> gtpsManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.gtpsManagerProvider = gtpsManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public InstallationManager get() {
    // Left-to-right evaluation means gtps is resolved first, then topology, then connectivity. An
    // exception in an earlier provider skips the later ones.
    return provideInstallationManager(
        module,
        gtpsManagerProvider.get(),
        topologyManagerProvider.get(),
        connectivityManagerProvider.get());
  }

  public static InstallationModule_ProvideInstallationManagerFactory create(InstallationModule module,
      Provider<GtpsManager> gtpsManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new InstallationModule_ProvideInstallationManagerFactory(
        module,
        gtpsManagerProvider,
        topologyManagerProvider,
        connectivityManagerProvider);
  }

  /**
   * Usable without providers when the three values are already at hand. The argument order must
   * match the module method's signature.
   */
  public static InstallationManager provideInstallationManager(InstallationModule module,
      GtpsManager gtpsManager,
      TopologyManager topologyManager,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideInstallationManager(
            gtpsManager,
            topologyManager,
            connectivityManager));
  }
}
