/*
 * Builds the core HardwareManager by combining a HardwareManagerMeta and a HardwareManagerIPC in
 * LightMyFireModule. get resolves the meta provider before the IPC one. It then passes both to the
 * static provide method, which returns the module's result after a null check.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.ipcontrol.hardware.HardwareManagerIPC;
import io.zalvaro.lightmyfire.meta.hardware.HardwareManagerMeta;

public final class LightMyFireModule_ProvideHardwareManagerFactory implements Factory<HardwareManager> {
  private final LightMyFireModule module;

  private final Provider<HardwareManagerMeta> metaHardwareManagerProvider;

  private final Provider<HardwareManagerIPC> ipcHardwareManagerProvider;

  private LightMyFireModule_ProvideHardwareManagerFactory(LightMyFireModule module,
      Provider<HardwareManagerMeta> metaHardwareManagerProvider,
      Provider<HardwareManagerIPC> ipcHardwareManagerProvider) {
    this.module = module;
    this.metaHardwareManagerProvider = metaHardwareManagerProvider;
    this.ipcHardwareManagerProvider = ipcHardwareManagerProvider;
  }

  @Override
  public HardwareManager get() {
    // Nothing is cached here, so each get builds through the module again and pulls both
    // dependencies anew.
    return provideHardwareManager(module, metaHardwareManagerProvider.get(), ipcHardwareManagerProvider.get());
  }

  public static LightMyFireModule_ProvideHardwareManagerFactory create(LightMyFireModule module,
      Provider<HardwareManagerMeta> metaHardwareManagerProvider,
      Provider<HardwareManagerIPC> ipcHardwareManagerProvider) {
    return new LightMyFireModule_ProvideHardwareManagerFactory(module, metaHardwareManagerProvider, ipcHardwareManagerProvider);
  }

  public static HardwareManager provideHardwareManager(LightMyFireModule instance,
      HardwareManagerMeta metaHardwareManager, HardwareManagerIPC ipcHardwareManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException. A
    // null hardware manager therefore never enters the graph through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareManager(metaHardwareManager, ipcHardwareManager));
  }
}
