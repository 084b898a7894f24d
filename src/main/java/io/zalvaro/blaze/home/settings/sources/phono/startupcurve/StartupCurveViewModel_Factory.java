/*
 * Builds StartupCurveViewModel instances for Dagger. create() only stores four providers. Each
 * get() call then asks every provider for its value and passes the results to newInstance, which
 * calls the view model constructor. No dependency is resolved until get(), so the SavedStateHandle
 * and managers come from the moment a view model is requested.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve;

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
public final class StartupCurveViewModel_Factory implements Factory<StartupCurveViewModel> {
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private so instances come only through create(). The parameter order here must stay the same
  // as in create().
  private StartupCurveViewModel_Factory(Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sourceManagerProvider = sourceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StartupCurveViewModel get() {
    // Arguments follow newInstance's parameter order: source manager, topology manager, update
    // manager, then saved state handle. Swapping two providers of the same type would not be
    // caught.
    return newInstance(sourceManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static StartupCurveViewModel_Factory create(
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StartupCurveViewModel_Factory(sourceManagerProvider, topologyManagerProvider, updateManagerProvider, savedStateHandleProvider);
  }

  // Static, so code that already holds the four resolved objects can build the view model without
  // wrapping them in providers.
  public static StartupCurveViewModel newInstance(SourceManager sourceManager,
      TopologyManager topologyManager, UpdateManager updateManager,
      SavedStateHandle savedStateHandle) {
    return new StartupCurveViewModel(sourceManager, topologyManager, updateManager, savedStateHandle);
  }
}
