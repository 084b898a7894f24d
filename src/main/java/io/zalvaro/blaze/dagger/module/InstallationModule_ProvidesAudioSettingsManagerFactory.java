/*
 * Adapts an AudioSettingsManager from the io.zalvaro.settingthesystem.consumer package into the
 * io.zalvaro.blaze.installation AudioSettingsManager by passing it to the module's
 * providesAudioSettingsManager on each get(), then null-checking the result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.AudioSettingsManager;

import javax.inject.Provider;

public final class InstallationModule_ProvidesAudioSettingsManagerFactory implements Factory<AudioSettingsManager> {
  private final InstallationModule module;

  /**
   * Fully qualified because its simple name clashes with the imported
   * io.zalvaro.blaze.installation.AudioSettingsManager that this factory returns.
   */
  private final Provider<io.zalvaro.settingthesystem.consumer.AudioSettingsManager> stsManagerProvider;

  public InstallationModule_ProvidesAudioSettingsManagerFactory(InstallationModule module,
      Provider<io.zalvaro.settingthesystem.consumer.AudioSettingsManager> stsManagerProvider) {
    this.module = module;
    this.stsManagerProvider = stsManagerProvider;
  }

  @Override
  public AudioSettingsManager get() {
    return providesAudioSettingsManager(module, stsManagerProvider.get());
  }

  public static InstallationModule_ProvidesAudioSettingsManagerFactory create(
      InstallationModule module,
      Provider<io.zalvaro.settingthesystem.consumer.AudioSettingsManager> stsManagerProvider) {
    return new InstallationModule_ProvidesAudioSettingsManagerFactory(module, stsManagerProvider);
  }

  public static AudioSettingsManager providesAudioSettingsManager(InstallationModule instance,
      io.zalvaro.settingthesystem.consumer.AudioSettingsManager stsManager) {
    // A null result from the module raises NullPointerException; the input manager is not checked
    // here.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioSettingsManager(stsManager));
  }
}
