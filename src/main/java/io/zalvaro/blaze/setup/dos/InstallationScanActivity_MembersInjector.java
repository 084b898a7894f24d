/*
 * Fills the two injected fields of an InstallationScanActivity from providers. The constructor, or
 * create, stores one provider per dependency. injectMembers calls get on each provider and passes
 * the result to a static setter that writes the activity's field directly. The static setters can
 * also be called on their own to set a single field.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

@SuppressWarnings({
   "unchecked",
    "rawtypes"
})
public final class InstallationScanActivity_MembersInjector implements MembersInjector<InstallationScanActivity> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  public InstallationScanActivity_MembersInjector(
      Provider<InstallationManager> installationManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<InstallationScanActivity> create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<TopologyManager> topologyManagerProvider) {
    return new InstallationScanActivity_MembersInjector(installationManagerProvider, topologyManagerProvider);
  }

  @Override
  public void injectMembers(InstallationScanActivity instance) {
    // The InstallationManager is set before the TopologyManager; both providers are queried here,
    // at injection time, not when the injector is built.
    injectInstallationManager(instance, installationManagerProvider.get());
    injectTopologyManager(instance, topologyManagerProvider.get());
  }

  public static void injectInstallationManager(InstallationScanActivity instance,
      InstallationManager installationManager) {
    // Assigning the field from this class requires it not to be private in
    // InstallationScanActivity.
    instance.installationManager = installationManager;
  }

  public static void injectTopologyManager(InstallationScanActivity instance,
      TopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
