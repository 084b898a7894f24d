/*
 * Sets SetupActivity's dependency fields from Dagger Providers. A component builds this through
 * create with seven providers. injectMembers then pulls one value from each provider and writes it
 * into the activity: the topology manager goes through VolumeActivity_MembersInjector's helper and
 * the other six through the static helpers here. Those helpers only assign a field, so each target
 * field must be visible to this package for the code to compile.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;

import javax.inject.Provider;

public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  /**
   * One provider per injected field; each is read only when injectMembers runs, not at
   * construction.
   */
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<BlazePowerManager> powerManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  public SetupActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SetupActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BlazePowerManager> powerManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    return new SetupActivity_MembersInjector(topologyManagerProvider, powerManagerProvider,
        connectivityManagerProvider, installationManagerProvider, setupManagerProvider,
        userManagerProvider, imaslave4uManagerProvider);
  }

  /**
   * Calls get() once per provider on every call, so whether the activity receives a shared or a
   * fresh object depends on each provider's scope. A provider that throws stops injection partway
   * and leaves the later fields unset.
   */
  @Override
  public void injectMembers(SetupActivity instance) {
    // Uses the helper on VolumeActivity_MembersInjector instead of one in this class, so changes
    // to how topologyManager is set belong there.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectSetupManager(instance, setupManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null powerManager is stored as is; the same
   * holds for the helpers below.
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

  public static void injectImaslave4uManager(SetupActivity instance,
      IMASlave4UManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }
}
