/*
 * Builds AccessorySettingsViewModel from four providers. create() wraps them, and each get() pulls
 * one value from every provider, in constructor order, and hands them to newInstance(). Every call
 * therefore yields a new view model.
 */
package io.zalvaro.blaze.home.settings.accessory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class AccessorySettingsViewModel_Factory implements Factory<AccessorySettingsViewModel> {
  private final Provider<AccessorySettingsUseCase> accessorySettingsUseCaseProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * The saved-state handle is resolved like the other inputs, once per get() call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create() is the only entry point; it stores the providers without resolving them.
   */
  private AccessorySettingsViewModel_Factory(
      Provider<AccessorySettingsUseCase> accessorySettingsUseCaseProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.accessorySettingsUseCaseProvider = accessorySettingsUseCaseProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AccessorySettingsViewModel get() {
    // Providers are read on every call and never at construction, so a provider that throws fails
    // here rather than in create().
    return newInstance(accessorySettingsUseCaseProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AccessorySettingsViewModel_Factory create(
      Provider<AccessorySettingsUseCase> accessorySettingsUseCaseProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AccessorySettingsViewModel_Factory(accessorySettingsUseCaseProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies, skipping providers entirely.
   * Its parameter order must stay in step with get().
   */
  public static AccessorySettingsViewModel newInstance(
      AccessorySettingsUseCase accessorySettingsUseCase, TopologyManager topologyManager,
      UpdateManager updateManager, SavedStateHandle savedStateHandle) {
    return new AccessorySettingsViewModel(accessorySettingsUseCase, topologyManager, updateManager, savedStateHandle);
  }
}
