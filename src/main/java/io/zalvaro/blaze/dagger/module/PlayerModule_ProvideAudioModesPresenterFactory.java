/*
 * Builds an AudioModesPresenter by pulling an io.zalvaro.blaze.installation AudioSettingsManager
 * from its provider and passing it to the module's provideAudioModesPresenter on every get(), with
 * the result null-checked.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.audiomodes.AudioModesPresenter;
import io.zalvaro.blaze.installation.AudioSettingsManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideAudioModesPresenterFactory implements Factory<AudioModesPresenter> {
  private final PlayerModule module;

  /**
   * This is the installation-package AudioSettingsManager, the type
   * InstallationModule_ProvidesAudioSettingsManagerFactory returns, not the settingthesystem
   * consumer type.
   */
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  public PlayerModule_ProvideAudioModesPresenterFactory(PlayerModule module,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    this.module = module;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
  }

  @Override
  public AudioModesPresenter get() {
    return provideAudioModesPresenter(module, audioSettingsManagerProvider.get());
  }

  public static PlayerModule_ProvideAudioModesPresenterFactory create(PlayerModule module,
      Provider<AudioSettingsManager> audioSettingsManagerProvider) {
    return new PlayerModule_ProvideAudioModesPresenterFactory(module, audioSettingsManagerProvider);
  }

  public static AudioModesPresenter provideAudioModesPresenter(PlayerModule instance,
      AudioSettingsManager audioSettingsManager) {
    // Throws NullPointerException if the module returns null; the manager argument is passed on
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioModesPresenter(audioSettingsManager));
  }
}
