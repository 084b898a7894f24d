/*
 * Produces the UpdateManager by giving the module an UpdateManagerMeta, an UpdateManagerIPC and a
 * HardwareManager; the module decides how these back the result. get resolves the three providers
 * in that order, then calls the static provideUpdateManager, which invokes the module and rejects
 * a null result with a NullPointerException. No result is stored, so each get builds a new one.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.ipcontrol.update.UpdateManagerIPC;
import io.zalvaro.lightmyfire.meta.update.UpdateManagerMeta;

public final class LightMyFireModule_ProvideUpdateManagerFactory implements Factory<UpdateManager> {
  private final LightMyFireModule module;

  /**
   * The meta and IPC providers are both read on every get, so both update manager kinds are
   * requested whenever an UpdateManager is built.
   */
  private final Provider<UpdateManagerMeta> metaUpdateManagerProvider;

  private final Provider<UpdateManagerIPC> ipcUpdateManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private LightMyFireModule_ProvideUpdateManagerFactory(
      LightMyFireModule module,
      Provider<UpdateManagerMeta> metaUpdateManagerProvider,
      Provider<UpdateManagerIPC> ipcUpdateManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    this.module = module;
    this.metaUpdateManagerProvider = metaUpdateManagerProvider;
    this.ipcUpdateManagerProvider = ipcUpdateManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
  }

  @Override
  public UpdateManager get() {
    return provideUpdateManager(
        module,
        metaUpdateManagerProvider.get(),
        ipcUpdateManagerProvider.get(),
        hardwareManagerProvider.get());
  }

  /**
   * The only way to get an instance, since the constructor is private; the four arguments are
   * stored as given.
   */
  public static LightMyFireModule_ProvideUpdateManagerFactory create(
      LightMyFireModule module,
      Provider<UpdateManagerMeta> metaUpdateManagerProvider,
      Provider<UpdateManagerIPC> ipcUpdateManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    return new LightMyFireModule_ProvideUpdateManagerFactory(
        module, metaUpdateManagerProvider, ipcUpdateManagerProvider, hardwareManagerProvider);
  }

  public static UpdateManager provideUpdateManager(
      LightMyFireModule instance,
      UpdateManagerMeta metaUpdateManager,
      UpdateManagerIPC ipcUpdateManager,
      HardwareManager hardwareManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateManager(metaUpdateManager, ipcUpdateManager, hardwareManager));
  }
}
