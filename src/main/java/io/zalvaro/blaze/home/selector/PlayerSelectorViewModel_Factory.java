/*
 * Builds PlayerSelectorViewModel instances from seven providers, one per constructor argument.
 * create() wraps the providers in a factory. Each get() call pulls a value from every provider, in
 * constructor order, and hands them to newInstance(), which calls the constructor directly.
 * Nothing is cached, so every get() returns a new view model.
 */
package io.zalvaro.blaze.home.selector;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase;
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class PlayerSelectorViewModel_Factory implements Factory<PlayerSelectorViewModel> {
  /**
   * Providers are kept for the factory's whole life and are read only inside get(), so
   * dependencies are resolved per call rather than when the factory is built.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<GetDevicesInSetupModeUseCase> setupModeUseCaseProvider;

  private final Provider<TopologyHistoryManager> historyManagerProvider;

  private final Provider<LegacyInstallationManager> installationManagerProvider;

  /**
   * The saved-state handle is resolved like the other inputs, so each view model gets whatever
   * handle this provider returns at the moment get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create() is the only way to build the factory; it stores the providers without
   * calling any of them.
   */
  private PlayerSelectorViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> setupModeUseCaseProvider,
      Provider<TopologyHistoryManager> historyManagerProvider,
      Provider<LegacyInstallationManager> installationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.setupModeUseCaseProvider = setupModeUseCaseProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayerSelectorViewModel get() {
    // Calls each provider exactly once per get(), in the order the constructor takes them. If one
    // provider throws, the exception leaves get() and no view model is built. Reordering arguments
    // here needs matching changes in newInstance().
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), groupStateManagerProvider.get(), setupModeUseCaseProvider.get(), historyManagerProvider.get(), installationManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static PlayerSelectorViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> setupModeUseCaseProvider,
      Provider<TopologyHistoryManager> historyManagerProvider,
      Provider<LegacyInstallationManager> installationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayerSelectorViewModel_Factory(topologyManagerProvider, sourceManagerProvider, groupStateManagerProvider, setupModeUseCaseProvider, historyManagerProvider, installationManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds all seven dependencies can build the view model without
   * a factory or any providers.
   */
  public static PlayerSelectorViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, GroupStateManager groupStateManager,
      GetDevicesInSetupModeUseCase setupModeUseCase, TopologyHistoryManager historyManager,
      LegacyInstallationManager installationManager, SavedStateHandle savedStateHandle) {
    return new PlayerSelectorViewModel(topologyManager, sourceManager, groupStateManager, setupModeUseCase, historyManager, installationManager, savedStateHandle);
  }
}
