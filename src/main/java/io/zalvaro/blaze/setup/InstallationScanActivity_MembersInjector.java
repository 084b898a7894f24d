/*
 * Gives an InstallationScanActivity its InstallationManager and BlazeTopologyManager, one Dagger
 * Provider for each. The constructor or create stores both providers. injectMembers takes an
 * instance from each and passes it to its own static setter. The setters are public and static, so
 * other code can set a single field without going through the providers.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class InstallationScanActivity_MembersInjector implements MembersInjector<InstallationScanActivity> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public InstallationScanActivity_MembersInjector(
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<InstallationScanActivity> create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new InstallationScanActivity_MembersInjector(installationManagerProvider, topologyManagerProvider);
  }

  @Override
  public void injectMembers(InstallationScanActivity instance) {
    // The installation manager is fetched and set before the topology manager. If the first
    // provider throws, neither field is written.
    injectInstallationManager(instance, installationManagerProvider.get());
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static void injectInstallationManager(InstallationScanActivity instance,
      InstallationManager installationManager) {
    // Direct field writes like these one require the activity's fields not to be private. No null
    // check is made.
    instance.installationManager = installationManager;
  }

  public static void injectTopologyManager(InstallationScanActivity instance,
      BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
