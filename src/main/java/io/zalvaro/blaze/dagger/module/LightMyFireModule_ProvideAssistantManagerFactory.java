/*
 * Turns the IPC-level AssistantManagerIPC into the core AssistantManager through
 * LightMyFireModule. create stores the module and a Provider for the IPC manager. Each get call
 * resolves that provider and lets the static method call the module, which rejects null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.ipcontrol.assistants.AssistantManagerIPC;

public final class LightMyFireModule_ProvideAssistantManagerFactory implements Factory<AssistantManager> {
  private final LightMyFireModule module;

  /**
   * The AssistantManagerIPC factory in this package builds this type from a DeviceManager and a
   * TopologyManagerIPC. If that factory backs this provider, each get here also resolves those
   * two.
   */
  private final Provider<AssistantManagerIPC> ipcAssistantManagerProvider;

  private LightMyFireModule_ProvideAssistantManagerFactory(LightMyFireModule module,
      Provider<AssistantManagerIPC> ipcAssistantManagerProvider) {
    this.module = module;
    this.ipcAssistantManagerProvider = ipcAssistantManagerProvider;
  }

  @Override
  public AssistantManager get() {
    return provideAssistantManager(module, ipcAssistantManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAssistantManagerFactory create(LightMyFireModule module,
      Provider<AssistantManagerIPC> ipcAssistantManagerProvider) {
    return new LightMyFireModule_ProvideAssistantManagerFactory(module, ipcAssistantManagerProvider);
  }

  public static AssistantManager provideAssistantManager(LightMyFireModule instance,
      AssistantManagerIPC ipcAssistantManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssistantManager(ipcAssistantManager));
  }
}
