/*
 * Supplies the core NetworkManager by letting LightMyFireModule.provideNetworkManager combine an
 * IPC-side NetworkManagerIPC and a meta-side NetworkManagerMeta. Each get() call resolves both
 * inputs from their providers and invokes the module method once with them. Nothing is cached in
 * this class.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.ipcontrol.network.NetworkManagerIPC;
import io.zalvaro.lightmyfire.meta.network.NetworkManagerMeta;

public final class LightMyFireModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final LightMyFireModule module;

  private final Provider<NetworkManagerIPC> networkManagerIPCProvider;

  private final Provider<NetworkManagerMeta> networkManagerMetaProvider;

  private LightMyFireModule_ProvideNetworkManagerFactory(
      LightMyFireModule module,
      Provider<NetworkManagerIPC> networkManagerIPCProvider,
      Provider<NetworkManagerMeta> networkManagerMetaProvider) {
    this.module = module;
    this.networkManagerIPCProvider = networkManagerIPCProvider;
    this.networkManagerMetaProvider = networkManagerMetaProvider;
  }

  @Override
  public NetworkManager get() {
    // Java evaluates arguments left to right, so the IPC manager is obtained before the meta
    // manager; if resolving the IPC one throws, the meta provider is never asked.
    return provideNetworkManager(module, networkManagerIPCProvider.get(), networkManagerMetaProvider.get());
  }

  public static LightMyFireModule_ProvideNetworkManagerFactory create(
      LightMyFireModule module,
      Provider<NetworkManagerIPC> networkManagerIPCProvider,
      Provider<NetworkManagerMeta> networkManagerMetaProvider) {
    return new LightMyFireModule_ProvideNetworkManagerFactory(module, networkManagerIPCProvider, networkManagerMetaProvider);
  }

  public static NetworkManager provideNetworkManager(LightMyFireModule instance,
      NetworkManagerIPC networkManagerIPC, NetworkManagerMeta networkManagerMeta) {
    // A null from provideNetworkManager is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(networkManagerIPC, networkManagerMeta));
  }
}
