/*
 * Dagger members injector that holds one Provider per dependency of SystemSettingsActivity and, on
 * injectMembers, takes a value from each and stores it on the activity. Fields declared at the
 * VolumeActivity and ConnectedActivity levels are set through those classes' injectors' static
 * methods. Only the last four are set through this class's own static methods. The constructor and
 * create take the thirteen providers in the same fixed order.
 */
package io.zalvaro.blaze.home.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.installation.AudioSettingsManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.underthebridge.ConfigurationManager;

import javax.inject.Provider;

public final class SystemSettingsActivity_MembersInjector implements MembersInjector<SystemSettingsActivity> {
  /**
   * Providers are stored unresolved and get is called only inside injectMembers; whether each call
   * yields a fresh or shared instance depends on how the binding is scoped.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Feeds the mergedTopologyManager field, a TopologyManager kept separate from the
   * BlazeTopologyManager that topologyManagerProvider supplies.
   */
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  /**
   * This and the next three providers feed fields declared on SystemSettingsActivity itself, which
   * the static inject methods below assign.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public SystemSettingsActivity_MembersInjector(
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
      Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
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
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  /**
   * Static factory over the constructor; it does no checking, so a null provider shows up only
   * when injectMembers calls get on it.
   */
  public static MembersInjector<SystemSettingsActivity> create(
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
      Provider<LiveIsLifeConfigManager> liveIsLifeManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new SystemSettingsActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, configurationManagerProvider, liveIsLifeManagerProvider, audioSettingsManagerProvider, nodeAnalyzerProvider);
  }

  /**
   * Order is inherited fields first: the four VolumeActivity ones, then the five ConnectedActivity
   * ones, then this activity's four. Each provider's get runs once per call in that order, so if
   * one throws, the earlier fields stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SystemSettingsActivity instance) {
    // Delegating to VolumeActivity_MembersInjector keeps each field write with the injector of the
    // class that declares the field, so this class never names those fields directly.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // This activity's own fields go through the public static methods, which other code can also
    // call to set a single field without a full injection.
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectLiveIsLifeManager(instance, liveIsLifeManagerProvider.get());
    injectAudioSettingsManager(instance, audioSettingsManagerProvider.get());
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  /**
   * A plain assignment with no null check; because it writes the field directly,
   * configurationManager cannot be private.
   */
  public static void injectConfigurationManager(SystemSettingsActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectLiveIsLifeManager(SystemSettingsActivity instance,
      LiveIsLifeConfigManager liveIsLifeManager) {
    instance.liveIsLifeManager = liveIsLifeManager;
  }

  public static void injectAudioSettingsManager(SystemSettingsActivity instance,
      AudioSettingsManager audioSettingsManager) {
    instance.audioSettingsManager = audioSettingsManager;
  }

  public static void injectNodeAnalyzer(SystemSettingsActivity instance,
      NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
