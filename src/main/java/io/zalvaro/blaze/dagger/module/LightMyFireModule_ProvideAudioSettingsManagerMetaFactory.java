/*
 * Builds the meta-level AudioSettingsManagerMeta through LightMyFireModule from three inputs: the
 * settingthesystem consumer AudioSettingsManager, an imaslave4u ConfigurationManager and a
 * RoomCorrectionSetupManager. create stores the module with one Provider per input, and each get
 * call resolves them in that order. The static method calls the module and throws
 * NullPointerException on null. The result is the meta input type of the core AudioSettingsManager
 * factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.imaslave4u.ConfigurationManager;
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager;
import io.zalvaro.lightmyfire.meta.audio.AudioSettingsManagerMeta;
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager;

public final class LightMyFireModule_ProvideAudioSettingsManagerMetaFactory implements Factory<AudioSettingsManagerMeta> {
  private final LightMyFireModule module;

  /**
   * Typed by the settingthesystem AudioSettingsManager, which shares its simple name with the
   * lightmyfire core type, so the import decides which one is injected.
   */
  private final Provider<AudioSettingsManager> stsAudioSettingsManagerProvider;

  /**
   * Holds the imaslave4u ConfigurationManager, one of several unrelated ConfigurationManager types
   * in this package that are told apart only by import.
   */
  private final Provider<ConfigurationManager> imas4uManagerProvider;

  private final Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider;

  private LightMyFireModule_ProvideAudioSettingsManagerMetaFactory(LightMyFireModule module,
      Provider<AudioSettingsManager> stsAudioSettingsManagerProvider,
      Provider<ConfigurationManager> imas4uManagerProvider,
      Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider) {
    this.module = module;
    this.stsAudioSettingsManagerProvider = stsAudioSettingsManagerProvider;
    this.imas4uManagerProvider = imas4uManagerProvider;
    this.roomCorrectionSetupManagerProvider = roomCorrectionSetupManagerProvider;
  }

  @Override
  public AudioSettingsManagerMeta get() {
    // Providers are resolved in argument order: the settings manager, then the configuration
    // manager, then the room correction manager.
    return provideAudioSettingsManagerMeta(module, stsAudioSettingsManagerProvider.get(), imas4uManagerProvider.get(), roomCorrectionSetupManagerProvider.get());
  }

  public static LightMyFireModule_ProvideAudioSettingsManagerMetaFactory create(
      LightMyFireModule module,
      Provider<AudioSettingsManager> stsAudioSettingsManagerProvider,
      Provider<ConfigurationManager> imas4uManagerProvider,
      Provider<RoomCorrectionSetupManager> roomCorrectionSetupManagerProvider) {
    return new LightMyFireModule_ProvideAudioSettingsManagerMetaFactory(module, stsAudioSettingsManagerProvider, imas4uManagerProvider, roomCorrectionSetupManagerProvider);
  }

  public static AudioSettingsManagerMeta provideAudioSettingsManagerMeta(LightMyFireModule instance,
      AudioSettingsManager stsAudioSettingsManager, ConfigurationManager imas4uManager,
      RoomCorrectionSetupManager roomCorrectionSetupManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioSettingsManagerMeta(stsAudioSettingsManager, imas4uManager, roomCorrectionSetupManager));
  }
}
