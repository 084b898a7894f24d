/*
 * Builds an InstallationManager by handing a LegacyInstallationManager, an InstallationManagerIPC
 * and a ConnectivityManager to LightMyFireModule.provideInstallationManager. The constructor is
 * private, so create is the way to build the factory. get resolves the three providers and then
 * defers to the static provide method. Callers that already hold the three objects can call that
 * static method directly.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager;
import io.zalvaro.lightmyfire.ipcontrol.installation.InstallationManagerIPC;

/**
 * The factory keeps no result, so each get call runs the module method again; any sharing of one
 * instance has to come from whatever wraps this factory.
 */
public final class LightMyFireModule_ProvideInstallationManagerFactory implements Factory<InstallationManager> {
  private final LightMyFireModule module;

  private final Provider<LegacyInstallationManager> legacyInstallationManagerProvider;

  private final Provider<InstallationManagerIPC> installationManagerIPCProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private LightMyFireModule_ProvideInstallationManagerFactory(LightMyFireModule module,
      Provider<LegacyInstallationManager> legacyInstallationManagerProvider,
      Provider<InstallationManagerIPC> installationManagerIPCProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.legacyInstallationManagerProvider = legacyInstallationManagerProvider;
    this.installationManagerIPCProvider = installationManagerIPCProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public InstallationManager get() {
    // Java evaluates these arguments left to right, so the legacy manager is obtained first, then
    // the IPC manager, then the connectivity manager, all before the module method runs.
    return provideInstallationManager(module, legacyInstallationManagerProvider.get(), installationManagerIPCProvider.get(), connectivityManagerProvider.get());
  }

  public static LightMyFireModule_ProvideInstallationManagerFactory create(LightMyFireModule module,
      Provider<LegacyInstallationManager> legacyInstallationManagerProvider,
      Provider<InstallationManagerIPC> installationManagerIPCProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new LightMyFireModule_ProvideInstallationManagerFactory(module, legacyInstallationManagerProvider, installationManagerIPCProvider, connectivityManagerProvider);
  }

  public static InstallationManager provideInstallationManager(LightMyFireModule instance,
      LegacyInstallationManager legacyInstallationManager, InstallationManagerIPC installationManagerIPC,
      ConnectivityManager connectivityManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null InstallationManager leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationManager(legacyInstallationManager, installationManagerIPC, connectivityManager));
  }
}
