/*
 * Supplies a Bootstrapper through BootstrapModule.provideBootstrapper, which needs seven
 * dependencies. create() stores the module and seven providers. Each get() resolves every provider
 * once and in declaration order: application, activity monitor, keystore, connectivity, topology,
 * user manager, user account manager. It then passes the values to the static provideBootstrapper,
 * which calls the module and throws NullPointerException if the module returns null. The factory
 * stores no Bootstrapper, so repeated get() calls rebuild the whole argument list and call the
 * module each time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;

public final class BootstrapModule_ProvideBootstrapperFactory implements Factory<Bootstrapper> {
  private final BootstrapModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Despite its name, this field holds the KeystoreManager provider. Its value is passed as the
   * keystoreManager argument of provideBootstrapper, so keep both names lined up when changing
   * parameters.
   */
  private final Provider<KeystoreManager> sharedPreferencesProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private BootstrapModule_ProvideBootstrapperFactory(BootstrapModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<KeystoreManager> sharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public Bootstrapper get() {
    // Arguments are evaluated left to right, so the providers run in this order. A provider that
    // throws stops the later ones from being called and the module from being reached.
    return provideBootstrapper(
        module,
        applicationProvider.get(),
        activityMonitorProvider.get(),
        sharedPreferencesProvider.get(),
        connectivityManagerProvider.get(),
        topologyManagerProvider.get(),
        userManagerProvider.get(),
        userAccountManagerProvider.get());
  }

  public static BootstrapModule_ProvideBootstrapperFactory create(BootstrapModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<KeystoreManager> sharedPreferencesProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new BootstrapModule_ProvideBootstrapperFactory(
        module,
        applicationProvider,
        activityMonitorProvider,
        sharedPreferencesProvider,
        connectivityManagerProvider,
        topologyManagerProvider,
        userManagerProvider,
        userAccountManagerProvider);
  }

  /**
   * The parameter order must match module.provideBootstrapper exactly. Several parameters differ
   * only by type, so a swap surfaces as a compile error rather than a silent mix-up.
   */
  public static Bootstrapper provideBootstrapper(BootstrapModule module,
      BlazeApplication application,
      ActivityMonitor activityMonitor,
      KeystoreManager keystoreManager,
      ConnectivityManager connectivityManager,
      TopologyManager topologyManager,
      UserManager userManager,
      UserAccountManager userAccountManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideBootstrapper(
            application,
            activityMonitor,
            keystoreManager,
            connectivityManager,
            topologyManager,
            userManager,
            userAccountManager));
  }
}
