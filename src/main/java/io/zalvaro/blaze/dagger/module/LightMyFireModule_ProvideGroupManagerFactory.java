/*
 * Produces a GroupManager from a TopologyManager and a SourceManager through LightMyFireModule.
 * The factory stores the module and both providers. On each get it resolves the topology manager
 * first and then the source manager. It passes both to the static provide method, which calls the
 * module and throws if the result is null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.topology.group.GroupManager;

public final class LightMyFireModule_ProvideGroupManagerFactory implements Factory<GroupManager> {
  private final LightMyFireModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private LightMyFireModule_ProvideGroupManagerFactory(LightMyFireModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public GroupManager get() {
    // Both providers are asked again on each get. If either returns a new object each time, every
    // group manager built here gets fresh dependencies.
    return provideGroupManager(module, topologyManagerProvider.get(), sourceManagerProvider.get());
  }

  public static LightMyFireModule_ProvideGroupManagerFactory create(
      LightMyFireModule module, Provider<TopologyManager> topologyManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new LightMyFireModule_ProvideGroupManagerFactory(module, topologyManagerProvider, sourceManagerProvider);
  }

  public static GroupManager provideGroupManager(LightMyFireModule instance,
      TopologyManager topologyManager, SourceManager sourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupManager(topologyManager, sourceManager));
  }
}
