/*
 * Supplies a CreateDuoFlow that PlayerModule builds from a TopologyManager and a NetworkManager.
 * get() fetches both managers through their providers and passes them to the static
 * provideDuoCreationFlow. That method calls the module and throws a NullPointerException if the
 * module returns null. Nothing is kept between calls, so every get() builds through the module
 * again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class PlayerModule_ProvideDuoCreationFlowFactory implements Factory<CreateDuoFlow> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private PlayerModule_ProvideDuoCreationFlowFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The topology manager is requested before the network manager. A failure in either lookup
   * prevents the module call.
   */
  @Override
  public CreateDuoFlow get() {
    return provideDuoCreationFlow(module, topologyManagerProvider.get(), networkManagerProvider.get());
  }

  public static PlayerModule_ProvideDuoCreationFlowFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new PlayerModule_ProvideDuoCreationFlowFactory(module, topologyManagerProvider, networkManagerProvider);
  }

  /**
   * Static form for callers that already hold both managers.
   */
  public static CreateDuoFlow provideDuoCreationFlow(PlayerModule instance,
      TopologyManager topologyManager, NetworkManager networkManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDuoCreationFlow(topologyManager, networkManager));
  }
}
