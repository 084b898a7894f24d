/*
 * Builds ApplyConfigurationViewModel instances for Dagger from three providers: audio settings,
 * user account and saved state. create only stores the providers, get resolves each of them on
 * every call, and the static newInstance performs the construction so it can also be called with
 * ready-made dependencies.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;

public final class ApplyConfigurationViewModel_Factory implements Factory<ApplyConfigurationViewModel> {
  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so factories come only through create.
   */
  private ApplyConfigurationViewModel_Factory(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ApplyConfigurationViewModel get() {
    // Providers are read in the constructor's parameter order, giving a new view model each time,
    // while sharing of the three dependencies rests on the providers' scopes.
    return newInstance(audioSettingsManagerProvider.get(), userAccountManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ApplyConfigurationViewModel_Factory create(
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ApplyConfigurationViewModel_Factory(audioSettingsManagerProvider, userAccountManagerProvider, savedStateHandleProvider);
  }

  public static ApplyConfigurationViewModel newInstance(AudioSettingsManager audioSettingsManager,
      UserAccountManager userAccountManager, SavedStateHandle savedStateHandle) {
    return new ApplyConfigurationViewModel(audioSettingsManager, userAccountManager, savedStateHandle);
  }
}
