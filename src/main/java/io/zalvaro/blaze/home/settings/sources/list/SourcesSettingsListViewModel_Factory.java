/*
 * Builds SourcesSettingsListViewModel instances for Dagger from six providers. create() only
 * stores the providers. Each get() resolves every provider and passes the values to newInstance(),
 * which calls the view model's constructor. The argument order is fixed: saved state, source
 * manager, topology manager, update manager, resources provider, application.
 */
package io.zalvaro.blaze.home.settings.sources.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class SourcesSettingsListViewModel_Factory implements Factory<SourcesSettingsListViewModel> {
  /**
   * Providers are held instead of values, so each get() receives whatever instance the provider
   * supplies at that moment, whether fresh or scoped.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<BlazeApplication> applicationProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private SourcesSettingsListViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<BlazeApplication> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SourcesSettingsListViewModel get() {
    // Resolves all six providers on every call, in the constructor's parameter order. Each call
    // returns a new view model, and nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), sourceManagerProvider.get(), topologyManagerProvider.get(), updateManagerProvider.get(), resourcesProvider.get(), applicationProvider.get());
  }

  public static SourcesSettingsListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<BlazeApplication> applicationProvider) {
    return new SourcesSettingsListViewModel_Factory(savedStateHandleProvider, sourceManagerProvider, topologyManagerProvider, updateManagerProvider, resourcesProvider, applicationProvider);
  }

  /**
   * This is static, so callers that already hold the dependencies can build the view model without
   * providers.
   */
  public static SourcesSettingsListViewModel newInstance(SavedStateHandle savedStateHandle,
      SourceManager sourceManager, TopologyManager topologyManager, UpdateManager updateManager,
      ResourcesProvider resourcesProvider, BlazeApplication application) {
    return new SourcesSettingsListViewModel(savedStateHandle, sourceManager, topologyManager, updateManager, resourcesProvider, application);
  }
}
