/*
 * Builds SourceTutorialsViewModel instances for Dagger from four providers kept as fields. create
 * stores the providers. get pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor. The arguments go in a fixed order: topology manager,
 * source manager, assistant manager, saved state handle.
 */
package io.zalvaro.blaze.home.sources.tutorial;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SourceTutorialsViewModel_Factory implements Factory<SourceTutorialsViewModel> {
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<AssistantManager> assistantManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create and the providers stay fixed for the factory's
   * lifetime.
   */
  private SourceTutorialsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.assistantManagerProvider = assistantManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SourceTutorialsViewModel get() {
    // Every call asks all four providers again and returns a new view model. Whether the three
    // managers are shared across view models depends on their own bindings, not on this factory.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), assistantManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static SourceTutorialsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SourceTutorialsViewModel_Factory(topologyManagerProvider, sourceManagerProvider, assistantManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved. The
   * parameter order must match the constructor, because the call passes them straight through.
   */
  public static SourceTutorialsViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, AssistantManager assistantManager,
      SavedStateHandle savedStateHandle) {
    return new SourceTutorialsViewModel(topologyManager, sourceManager, assistantManager, savedStateHandle);
  }
}
