/*
 * Fills the injected fields of a SourceLatencyActivity from ten providers. The constructor and
 * create() just keep the providers, and no dependency is obtained until injectMembers() is called.
 * On each injectMembers() call, every provider's get() runs once: the VolumeActivity and
 * ConnectedActivity injectors write the nine shared values through their static helpers, and
 * injectPresenter() here writes the SourceLatencyPresenter. Since the providers are held in final
 * fields, the same injector can serve every SourceLatencyActivity it is given.
 */
package io.zalvaro.blaze.home.settings.sources.latency;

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

public final class SourceLatencyActivity_MembersInjector implements MembersInjector<SourceLatencyActivity> {
  /**
   * The first nine providers supply fields written by the VolumeActivity and ConnectedActivity
   * injectors, and they keep one order across the constructor, create() and injectMembers().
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

  /**
   * Supplies the one field this class assigns on its own, the SourceLatencyPresenter.
   */
  private final Provider<SourceLatencyPresenter> presenterProvider;

  /**
   * Only records the providers, so building the injector creates none of the dependencies they
   * would supply.
   */
  public SourceLatencyActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceLatencyPresenter> presenterProvider) {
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
   * Static factory that forwards the ten providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<SourceLatencyActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<SourceLatencyPresenter> presenterProvider) {
    return new SourceLatencyActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, presenterProvider);
  }

  /**
   * Calls get() on each provider at injection time, so whether instances are shared between
   * activities is decided by each provider, not here.
   */
  @Override
  public void injectMembers(SourceLatencyActivity instance) {
    // The shared fields are written through the static helpers in io.zalvaro.blaze.base rather than
    // directly. VolumeActivity fields come first, then ConnectedActivity fields, and the presenter
    // last.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // Comes after all nine shared fields, so if any earlier get() throws, the presenter is never
    // assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so SourceLatencyActivity.presenter must remain visible to this
   * package. As a public static method it can also set the presenter without an injector.
   */
  public static void injectPresenter(SourceLatencyActivity instance, SourceLatencyPresenter presenter) {
    instance.presenter = presenter;
  }
}
