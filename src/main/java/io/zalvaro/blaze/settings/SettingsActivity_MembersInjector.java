/*
 * Fills a SettingsActivity's dependency fields from four providers. The constructor or create
 * stores the providers; each injectMembers call requests one value from every provider and writes
 * it into the activity. The topology manager is set through VolumeActivity_MembersInjector, and
 * the installation, update and remote config managers are set through this class's static setters.
 * Each setter is a single field assignment and can be used without a provider.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Only read in injectMembers, where its value is passed on to VolumeActivity_MembersInjector.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public SettingsActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Same result as calling the constructor with these providers in the same order.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new SettingsActivity_MembersInjector(topologyManagerProvider, installationManagerProvider, updateManagerProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Order is fixed: topology, installation, update, then remote config, and get() is called once
    // per provider on each injection.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectInstallationManager(SettingsActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  /**
   * Stores the argument directly, null included.
   */
  public static void injectUpdateManager(SettingsActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectRemoteConfigManager(SettingsActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
