/*
 * Builds SourceSelectionViewModel instances for Dagger from four providers kept as fields. create
 * stores the providers. get pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor. The arguments go in a fixed order: topology manager,
 * source manager, application, saved state handle.
 */
package io.zalvaro.blaze.home.sources.selection;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SourceSelectionViewModel_Factory implements Factory<SourceSelectionViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create and the providers stay fixed for the factory's
   * lifetime.
   */
  private SourceSelectionViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SourceSelectionViewModel get() {
    // Every call asks all four providers again and returns a new view model. Whether the managers
    // and application are shared across view models depends on their own bindings, not on this
    // factory.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static SourceSelectionViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<BlazeApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SourceSelectionViewModel_Factory(topologyManagerProvider, sourceManagerProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved. The
   * parameter order must match the constructor, because the call passes them straight through.
   */
  public static SourceSelectionViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, BlazeApplication application,
      SavedStateHandle savedStateHandle) {
    return new SourceSelectionViewModel(topologyManager, sourceManager, application, savedStateHandle);
  }
}
