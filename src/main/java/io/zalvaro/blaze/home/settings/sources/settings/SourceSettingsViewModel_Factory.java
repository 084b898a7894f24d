/*
 * Builds SourceSettingsViewModel instances for Dagger. create() only stores four providers. Each
 * get() call then asks every provider for its value and passes the results to newInstance, which
 * calls the view model constructor. Unlike the startup curve factory, the saved state handle comes
 * first here and the managers come after it.
 */
package io.zalvaro.blaze.home.settings.sources.settings;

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
public final class SourceSettingsViewModel_Factory implements Factory<SourceSettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  // Private so instances come only through create(). The parameter order must stay the same as in
  // create() and newInstance.
  private SourceSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public SourceSettingsViewModel get() {
    // Each provider is read once per call, in the order saved state handle, source, topology,
    // update manager. Whether two view models share a manager depends on that manager's binding,
    // not on this factory.
    return newInstance(savedStateHandleProvider.get(), sourceManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get());
  }

  public static SourceSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new SourceSettingsViewModel_Factory(savedStateHandleProvider, sourceManagerProvider, topologyManagerProvider, updateManagerProvider);
  }

  // Static, so code that already holds the resolved objects can build the view model directly,
  // skipping providers.
  public static SourceSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      SourceManager sourceManager, TopologyManager topologyManager, UpdateManager updateManager) {
    return new SourceSettingsViewModel(savedStateHandle, sourceManager, topologyManager, updateManager);
  }
}
