/*
 * Supplies a ProductInfoPresenter to Dagger by taking a TopologyManager, HardwareManager,
 * UpdateManager and NetworkManager from their providers and passing them to
 * PlayerModule.providesProductInfoPresenter. The factory stores the module and the four providers
 * when it is built. get() resolves them and hands the values to the static
 * providesProductInfoPresenter, which makes the module call and the null check. That static method
 * can also be called directly with ready dependencies. The factory keeps no presenter of its own,
 * so each get() asks every provider again and calls the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.info.ProductInfoPresenter;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesProductInfoPresenterFactory implements Factory<ProductInfoPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public PlayerModule_ProvidesProductInfoPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ProductInfoPresenter get() {
    // Providers are resolved left to right in argument order before the module method runs, so an
    // exception from any of them stops the build before PlayerModule is called.
    return providesProductInfoPresenter(module, topologyManagerProvider.get(), hardwareManagerProvider.get(), updateManagerProvider.get(), networkManagerProvider.get());
  }

  public static PlayerModule_ProvidesProductInfoPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new PlayerModule_ProvidesProductInfoPresenterFactory(module, topologyManagerProvider, hardwareManagerProvider, updateManagerProvider, networkManagerProvider);
  }

  public static ProductInfoPresenter providesProductInfoPresenter(PlayerModule instance,
      TopologyManager topologyManager, HardwareManager hardwareManager,
      UpdateManager updateManager, NetworkManager networkManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductInfoPresenter(topologyManager, hardwareManager, updateManager, networkManager));
  }
}
