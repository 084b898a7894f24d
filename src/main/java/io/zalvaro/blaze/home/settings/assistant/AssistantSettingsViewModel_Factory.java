/*
 * Builds AssistantSettingsViewModel instances for Dagger. The factory holds a provider for the
 * assistant manager and one for the saved-state handle. get pulls one value from each and passes
 * both to newInstance, which calls the view model's constructor. The constructor is private, so
 * create is the only way to obtain a factory.
 */
package io.zalvaro.blaze.home.settings.assistant;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.assistants.AssistantManager;

public final class AssistantSettingsViewModel_Factory implements Factory<AssistantSettingsViewModel> {
  private final Provider<AssistantManager> assistantManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AssistantSettingsViewModel_Factory(Provider<AssistantManager> assistantManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.assistantManagerProvider = assistantManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AssistantSettingsViewModel get() {
    // Reads the assistant manager before the saved-state handle, matching the constructor's
    // argument order; if the first provider throws, the second is never asked.
    return newInstance(assistantManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AssistantSettingsViewModel_Factory create(
      Provider<AssistantManager> assistantManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AssistantSettingsViewModel_Factory(assistantManagerProvider, savedStateHandleProvider);
  }

  public static AssistantSettingsViewModel newInstance(AssistantManager assistantManager,
      SavedStateHandle savedStateHandle) {
    // Static, so code that already holds both values can build the view model without a factory.
    return new AssistantSettingsViewModel(assistantManager, savedStateHandle);
  }
}
