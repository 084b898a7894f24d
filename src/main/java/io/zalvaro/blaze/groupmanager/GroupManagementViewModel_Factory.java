/*
 * Builds GroupManagementViewModel from five providers, which create stores in the factory. Each
 * get call pulls one value from every provider, in the order topology manager, source manager,
 * group state manager, group manager, saved state handle. It passes them to newInstance, which
 * calls the constructor. newInstance can also be called directly with ready objects, skipping the
 * providers.
 */
package io.zalvaro.blaze.groupmanager;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.topology.group.GroupManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupManagementViewModel_Factory implements Factory<GroupManagementViewModel> {
  // Holds providers rather than values, so dependencies are fetched at get time, not when the
  // factory is built.
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<GroupManager> groupManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GroupManagementViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GroupManagementViewModel get() {
    // Each call constructs a new view model. Whether the dependencies are shared depends on what
    // the providers return.
    return newInstance(topologyManagerProvider.get(), sourceManagerProvider.get(), groupStateManagerProvider.get(), groupManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static GroupManagementViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new GroupManagementViewModel_Factory(topologyManagerProvider, sourceManagerProvider, groupStateManagerProvider, groupManagerProvider, savedStateHandleProvider);
  }

  public static GroupManagementViewModel newInstance(TopologyManager topologyManager,
      SourceManager sourceManager, GroupStateManager groupStateManager, GroupManager groupManager,
      SavedStateHandle savedStateHandle) {
    return new GroupManagementViewModel(topologyManager, sourceManager, groupStateManager, groupManager, savedStateHandle);
  }
}
