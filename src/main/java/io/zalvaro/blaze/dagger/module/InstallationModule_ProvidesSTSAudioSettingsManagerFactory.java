/*
 * Supplies the settingthesystem consumer AudioSettingsManager from the InstallationModule. This is
 * the type that the AudioSettingsManagerMeta factory in this package takes as its sts input.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.settingthesystem.consumer.AudioSettingsManager;

public final class InstallationModule_ProvidesSTSAudioSettingsManagerFactory implements Factory<AudioSettingsManager> {
  private final InstallationModule module;

  private InstallationModule_ProvidesSTSAudioSettingsManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public AudioSettingsManager get() {
    return providesSTSAudioSettingsManager(module);
  }

  public static InstallationModule_ProvidesSTSAudioSettingsManagerFactory create(
      InstallationModule module) {
    return new InstallationModule_ProvidesSTSAudioSettingsManagerFactory(module);
  }

  /**
   * Calls the module and passes the result through checkNotNullFromProvides, which throws
   * NullPointerException on null.
   */
  public static AudioSettingsManager providesSTSAudioSettingsManager(InstallationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSTSAudioSettingsManager());
  }
}
