/*
 * Builds the core AudioSettingsManager from two backends, the meta-level AudioSettingsManagerMeta
 * and the IPC-level AudioSettingsManagerIPC, through LightMyFireModule. Each get call resolves the
 * meta provider first and the IPC provider second. The static method then calls the module with
 * both and throws NullPointerException on a null result. The module's method does any combining of
 * the two.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.ipcontrol.audio.AudioSettingsManagerIPC;
import io.zalvaro.lightmyfire.meta.audio.AudioSettingsManagerMeta;

public final class LightMyFireModule_ProvideAudioSettingsManagerFactory implements Factory<AudioSettingsManager> {
  private final LightMyFireModule module;

  /**
   * Holds the meta-level input, which the AudioSettingsManagerMeta factory here builds from the
   * settingthesystem audio manager, a ConfigurationManager and a RoomCorrectionSetupManager.
   */
  private final Provider<AudioSettingsManagerMeta> metaAudioSettingsManagerProvider;

  private final Provider<AudioSettingsManagerIPC> ipcAudioSettingsManagerProvider;

  private LightMyFireModule_ProvideAudioSettingsManagerFactory(LightMyFireModule module,
      Provider<AudioSettingsManagerMeta> metaAudioSettingsManagerProvider,
      Provider<AudioSettingsManagerIPC> ipcAudioSettingsManagerProvider) {
    this.module = module;
    this.metaAudioSettingsManagerProvider = metaAudioSettingsManagerProvider;
    this.ipcAudioSettingsManagerProvider = ipcAudioSettingsManagerProvider;
  }

  @Override
  public AudioSettingsManager get() {
    // Both dependencies are resolved on every call, so each get triggers both provider chains.
    return provideAudioSettingsManager(module, metaAudioSettingsManagerProvider.get(), ipcAudioSettingsManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAudioSettingsManagerFactory create(
      LightMyFireModule module, Provider<AudioSettingsManagerMeta> metaAudioSettingsManagerProvider,
      Provider<AudioSettingsManagerIPC> ipcAudioSettingsManagerProvider) {
    return new LightMyFireModule_ProvideAudioSettingsManagerFactory(module, metaAudioSettingsManagerProvider, ipcAudioSettingsManagerProvider);
  }

  public static AudioSettingsManager provideAudioSettingsManager(LightMyFireModule instance,
      AudioSettingsManagerMeta metaAudioSettingsManager,
      AudioSettingsManagerIPC ipcAudioSettingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioSettingsManager(metaAudioSettingsManager, ipcAudioSettingsManager));
  }
}
