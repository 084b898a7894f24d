/*
 * Fills a PairingActivity's dependency fields from twelve providers, as a Dagger MembersInjector.
 * The constructor or create stores the providers in final fields, which are the class's only
 * state. injectMembers then calls get() on each provider once and passes the result to a static
 * setter. The setters of VolumeActivity_MembersInjector run first, then those of
 * ConnectedActivity_MembersInjector, then the three declared here. Those three setters can also be
 * called on their own to set a single field.
 */
package io.zalvaro.blaze.home.settings.stereo;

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
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

public final class PairingActivity_MembersInjector implements MembersInjector<PairingActivity> {
  /**
   * The four providers from here through mergedTopologyManagerProvider feed
   * VolumeActivity_MembersInjector's setters, the next five feed
   * ConnectedActivity_MembersInjector's, and the last three feed this class's own setters.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * imaslave4uManagerProvider and imaSlave4UManagerProvider have the same type but are separate
   * providers. This one fills the field set through
   * ConnectedActivity_MembersInjector.injectImaslave4uManager, and the other fills the activity's
   * own imaSlave4UManager field.
   */
  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  private final Provider<IMASlave4UManager> imaSlave4UManagerProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  /**
   * Arguments are matched by position. Two parameters share the Provider<IMASlave4UManager> type,
   * so swapping them still compiles but sends each instance to the other field. The order here, in
   * create and at call sites must stay the same.
   */
  public PairingActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<RatingManager> ratingManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
    this.imaSlave4UManagerProvider = imaSlave4UManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order and does no checks. A null
   * provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<PairingActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider,
      Provider<IMASlave4UManager> imaSlave4UManagerProvider,
      Provider<RatingManager> ratingManagerProvider) {
    return new PairingActivity_MembersInjector(topologyManagerProvider, groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, installationManagerProvider, deviceManagerProvider, updateManagerProvider, imaslave4uManagerProvider, nodeAnalyzerProvider, imaSlave4UManagerProvider, ratingManagerProvider);
  }

  /**
   * get() is called once per provider on each injection, so whether the activity receives a shared
   * or a fresh instance depends on the provider, not on this class. Fields are set in the fixed
   * order below. If a get() throws, the earlier fields stay set and the later ones are never
   * assigned.
   */
  @Override
  public void injectMembers(PairingActivity instance) {
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
    ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    // The last three setters write fields declared on PairingActivity itself, so those fields must
    // be accessible from this package.
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
    injectImaSlave4UManager(instance, imaSlave4UManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * A plain assignment with no null check, so calling it again overwrites the previous value.
   */
  public static void injectNodeAnalyzer(PairingActivity instance, NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }

  public static void injectImaSlave4UManager(PairingActivity instance,
      IMASlave4UManager imaSlave4UManager) {
    instance.imaSlave4UManager = imaSlave4UManager;
  }

  public static void injectRatingManager(PairingActivity instance, RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
