/*
 * Performs Dagger member injection for RendererSettingsActivity with eleven providers. The volume
 * and connected base-class fields are set through those classes' static injector helpers. The
 * configuration manager and the LiveIsLife config manager are then assigned directly by this
 * class. injectMembers resolves each provider exactly once per call, so injecting a second
 * activity may or may not share instances depending on each binding's scope.
 */
package io.zalvaro.blaze.home.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.underthebridge.ConfigurationManager;

import javax.inject.Provider;

public final class RendererSettingsActivity_MembersInjector implements MembersInjector<RendererSettingsActivity> {
  /**
   * Only the provider is kept; the object itself is fetched when injectMembers runs.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * This extra provider is the one difference from the network-interface injector's dependencies,
   * and it is resolved last.
   */
  private final Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider;

  /**
   * The Provider types are all distinct and generics are invariant, so reordering arguments causes
   * a compile error instead of a silent misinjection.
   */
  public RendererSettingsActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.liveIsLifeManagerProvider = liveIsLifeManagerProvider;
  }

  /**
   * Factory used by the component; it forwards straight to the constructor and returns a new
   * injector on every call.
   */
  public static MembersInjector<RendererSettingsActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider) {
    return new RendererSettingsActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, configurationManagerProvider, liveIsLifeManagerProvider);
  }

  @Override
  public void injectMembers(RendererSettingsActivity instance) {
    // Base-class helpers run first in a fixed order; the two fields belonging to this activity are
    // set at the end, so the activity's own fields are assigned after every inherited one.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectLiveIsLifeManager(instance, liveIsLifeManagerProvider.get());
  }

  /**
   * Static, so it works without an injector instance; it performs no null check and stores
   * whatever it receives.
   */
  public static void injectConfigurationManager(RendererSettingsActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Same pattern as the configuration setter; the field name differs from the type name, which is
   * why the method says LiveIsLifeManager.
   */
  public static void injectLiveIsLifeManager(RendererSettingsActivity instance,
      LiveIsLifeConfigManager liveIsLifeManager) {
    instance.liveIsLifeManager = liveIsLifeManager;
  }
}
