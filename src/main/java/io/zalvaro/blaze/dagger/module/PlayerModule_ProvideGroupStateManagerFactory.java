/*
 * Supplies a GroupStateManager that PlayerModule builds from five inputs: the topology, source,
 * group and hardware managers plus a ResourcesProvider. get() resolves every input through its own
 * provider and passes all five to the static provideGroupStateManager. That method forwards to the
 * module and rejects a null result with a NullPointerException. No instance is cached, so each
 * get() gathers the inputs again and calls the module anew.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.topology.group.GroupManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class PlayerModule_ProvideGroupStateManagerFactory implements Factory<GroupStateManager> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<GroupManager> groupManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  /**
   * Holds a provider of ResourcesProvider. get() calls it to obtain the value passed to the module
   * as resources.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private PlayerModule_ProvideGroupStateManagerFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The five providers are asked in argument order: topology, source, group, hardware, resources.
   * An exception from any of them stops the remaining lookups, and the module is never reached.
   */
  @Override
  public GroupStateManager get() {
    return provideGroupStateManager(module, topologyManagerProvider.get(), sourceManagerProvider.get(), groupManagerProvider.get(), hardwareManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvideGroupStateManagerFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupManager> groupManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvideGroupStateManagerFactory(module, topologyManagerProvider, sourceManagerProvider, groupManagerProvider, hardwareManagerProvider, resourcesProvider);
  }

  /**
   * Callable directly with all five inputs already resolved. The arguments are passed to the
   * module in the same order, and a null result still raises a NullPointerException.
   */
  public static GroupStateManager provideGroupStateManager(PlayerModule instance,
      TopologyManager topologyManager, SourceManager sourceManager, GroupManager groupManager,
      HardwareManager hardwareManager, ResourcesProvider resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupStateManager(topologyManager, sourceManager, groupManager, hardwareManager, resources));
  }
}
