/*
 * Fills the dependency fields of an already created SystemSettingsActivity under Dagger's
 * MembersInjector contract. Ten javax.inject providers are captured once at construction. Each
 * injectMembers call then pulls one value from every provider and passes it to the activity. The
 * inherited volume and connection members go through shared static helpers, and the screen's own
 * presenter goes through injectPresenter. No state changes between calls, so one injector can
 * serve many activity instances.
 */
package io.zalvaro.blaze.home.settings.system;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.old.UpdateManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

/**
 * Immutable once built: all ten provider fields are final and are read only inside injectMembers.
 */
public final class SystemSettingsActivity_MembersInjector implements MembersInjector<SystemSettingsActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<SystemSettingsPresenter> presenterProvider;

  /**
   * Keeps the providers exactly as given, with no null checks; a null provider fails only later,
   * with a NullPointerException when injectMembers calls its get().
   */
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
      Provider<SystemSettingsPresenter> presenterProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor and returns
   * the interface type, so callers depend only on MembersInjector; every call builds a separate
   * injector.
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
      Provider<SystemSettingsPresenter> presenterProvider) {
    return new SystemSettingsActivity_MembersInjector(topologyManagerProvider,
        groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider,
        bootstrapperProvider, installationManagerProvider, deviceManagerProvider,
        updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Calls get() once per provider on each injection, so whether the activity receives a fresh or a
   * shared object depends on how that provider was bound, not on this class.
   */
  @Override
  public void injectMembers(SystemSettingsActivity instance) {
    // The first four values go to VolumeActivity_MembersInjector helpers and the next five to
    // ConnectedActivity_MembersInjector helpers, so the inherited members are handled by the same
    // static methods other activities use.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The presenter is handed over last, after every inherited member has been passed on.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so code can set the presenter on an activity without building a full
   * injector; the direct assignment compiles only because presenter is not private and this class
   * is in the activity's package.
   */
  public static void injectPresenter(SystemSettingsActivity instance,
      SystemSettingsPresenter presenter) {
    // Replaces any presenter already set; a null instance throws NullPointerException at this
    // assignment.
    instance.presenter = presenter;
  }
}
