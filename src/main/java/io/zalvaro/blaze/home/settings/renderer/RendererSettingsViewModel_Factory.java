/*
 * Builds RendererSettingsViewModel instances for Dagger from four providers. create stores them,
 * and each get call asks every provider for a value and passes the four results to newInstance,
 * which calls the constructor directly. Each get returns a new view model; whether its
 * dependencies are shared depends on how the providers are scoped.
 */
package io.zalvaro.blaze.home.settings.renderer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RendererSettingsViewModel_Factory implements Factory<RendererSettingsViewModel> {
  // Providers are stored rather than values, so dependencies are resolved at each get call and not
  // when the factory is built.
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RendererSettingsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RendererSettingsViewModel get() {
    // Providers are called in constructor parameter order: topology, source, update, then saved
    // state.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RendererSettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RendererSettingsViewModel_Factory(topologyManagerProvider, sourceManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  // Static entry for a caller that already holds all four dependencies; it skips the providers
  // entirely.
  public static RendererSettingsViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, UpdateManager updateManager, SavedStateHandle savedStateHandle) {
    return new RendererSettingsViewModel(topologyManager, sourceManager, updateManager, savedStateHandle);
  }
}
