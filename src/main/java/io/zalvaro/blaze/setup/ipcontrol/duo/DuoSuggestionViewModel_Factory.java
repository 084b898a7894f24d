/*
 * Supplies Dagger with DuoSuggestionViewModel instances. create keeps an IPCSetupManager provider,
 * and each get pulls a manager from it and passes it to newInstance, so every call builds a new
 * view model.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class DuoSuggestionViewModel_Factory implements Factory<DuoSuggestionViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private DuoSuggestionViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
  }

  @Override
  public DuoSuggestionViewModel get() {
    // Because the provider is asked on every call, manager sharing depends on the provider's
    // binding.
    return newInstance(setupManagerProvider.get());
  }

  public static DuoSuggestionViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider) {
    return new DuoSuggestionViewModel_Factory(setupManagerProvider);
  }

  public static DuoSuggestionViewModel newInstance(IPCSetupManager setupManager) {
    return new DuoSuggestionViewModel(setupManager);
  }
}
