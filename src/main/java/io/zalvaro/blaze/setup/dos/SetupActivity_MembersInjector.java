/*
 * Fills the eight injected fields of a SetupActivity, the largest set among these injectors.
 * create keeps eight providers. Each injectMembers call pulls one value from every provider in
 * declaration order. The group state, source and merged topology values go to
 * VolumeActivity_MembersInjector's setters for the inherited fields. The power, connectivity,
 * installation, setup and user values go to this class's setters. The providers share no state
 * through this class; each is used for its field only.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

/**
 * Holds one final provider per target field; the first three serve fields declared higher in the
 * activity's hierarchy, the other five serve the activity's own fields.
 */
public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<BlazePowerManager> powerManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameter order here, in create and in the field list is the same; all are Provider types, so
   * a mismatch between two parameters of one element type would not be caught by the compiler.
   */
  private SetupActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<UserManager> userManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SetupActivity instance) {
    // Inherited fields are set first; with eight get calls in a row, one that throws leaves every
    // field after it untouched, for example a failure at the power manager leaves five fields
    // unassigned.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    // From here on, values go through this class's own static setters rather than the base
    // injector's.
    injectPowerManager(instance, powerManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * No provider is called or null-checked here; calls happen only when injectMembers runs.
   */
  public static MembersInjector<SetupActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<UserManager> userManagerProvider) {
    return new SetupActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, powerManagerProvider, connectivityManagerProvider, installationManagerProvider, setupManagerProvider, userManagerProvider);
  }

  /**
   * Each static setter assigns its field directly, replacing any previous value, and accepts null.
   */
  public static void injectPowerManager(SetupActivity instance, BlazePowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectConnectivityManager(SetupActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectInstallationManager(SetupActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectSetupManager(SetupActivity instance, BlazeSetupManager setupManager) {
    instance.setupManager = setupManager;
  }

  public static void injectUserManager(SetupActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
