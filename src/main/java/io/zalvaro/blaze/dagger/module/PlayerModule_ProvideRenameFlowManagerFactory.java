/*
 * Builds a RenameFlowManager on demand by passing a TopologyManager to PlayerModule's provider
 * method. The instance that create returns keeps the module and the topology provider. Each get
 * call resolves that provider, then delegates to the static provideRenameFlowManager, which can
 * also be called directly with an already resolved TopologyManager.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class PlayerModule_ProvideRenameFlowManagerFactory
    implements Factory<RenameFlowManager> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private PlayerModule_ProvideRenameFlowManagerFactory(
      PlayerModule module, Provider<TopologyManager> topologyManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
  }

  @Override
  public RenameFlowManager get() {
    // The TopologyManager provider is queried again on every get, so whether callers share one
    // manager depends on how that provider is bound, not on this factory.
    return provideRenameFlowManager(module, topologyManagerProvider.get());
  }

  public static PlayerModule_ProvideRenameFlowManagerFactory create(
      PlayerModule module, Provider<TopologyManager> topologyManagerProvider) {
    return new PlayerModule_ProvideRenameFlowManagerFactory(module, topologyManagerProvider);
  }

  public static RenameFlowManager provideRenameFlowManager(
      PlayerModule instance, TopologyManager topologyManager) {
    // Throws NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRenameFlowManager(topologyManager));
  }
}
