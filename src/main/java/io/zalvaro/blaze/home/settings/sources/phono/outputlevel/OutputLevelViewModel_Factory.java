/*
 * Builds OutputLevelViewModel instances for Dagger. create stores one provider per constructor
 * dependency, and each get call reads the current value from every provider and passes them to
 * newInstance, which calls the constructor. Providers are read again on every get, so the supplied
 * providers decide whether dependencies are shared.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class OutputLevelViewModel_Factory implements Factory<OutputLevelViewModel> {
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private OutputLevelViewModel_Factory(Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sourceManagerProvider = sourceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OutputLevelViewModel get() {
    // Arguments are fetched in constructor order: sources, topology, updates, then saved state. If
    // any provider throws, nothing is built.
    return newInstance(sourceManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static OutputLevelViewModel_Factory create(Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OutputLevelViewModel_Factory(sourceManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point that builds the view model from ready instances, bypassing the providers.
   */
  public static OutputLevelViewModel newInstance(SourceManager sourceManager,
      TopologyManager topologyManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new OutputLevelViewModel(sourceManager, topologyManager, updateManager, savedStateHandle);
  }
}
