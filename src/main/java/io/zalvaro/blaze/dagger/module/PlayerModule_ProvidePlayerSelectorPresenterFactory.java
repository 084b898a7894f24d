/*
 * Dagger Factory that builds a PlayerSelectorPresenter through PlayerModule from seven
 * dependencies covering topology, devices, updates, sources, group state, devices in setup mode
 * and installation. The constructor and create store the module and one Provider per dependency.
 * get resolves all seven and hands them to the static provide method, which passes them unchanged
 * to the module and throws if the result is null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase;
import io.zalvaro.blaze.home.selector.PlayerSelectorPresenter;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerSelectorPresenterFactory implements Factory<PlayerSelectorPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Holds a Provider of GroupStateManager under the name playerManagerProvider; its value reaches
   * the module as the playerManager parameter.
   */
  private final Provider<GroupStateManager> playerManagerProvider;

  private final Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  public PlayerModule_ProvidePlayerSelectorPresenterFactory(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> playerManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    // All fields are final and assigned once, so the factory always resolves through the same
    // module and providers.
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.getDevicesInSetupModeUseCaseProvider = getDevicesInSetupModeUseCaseProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public PlayerSelectorPresenter get() {
    // The seven providers are queried on every call, in the order of the provide method's
    // parameters. Their types all differ, so swapping two arguments would fail to compile rather
    // than mix them up.
    return providePlayerSelectorPresenter(module, topologyManagerProvider.get(), deviceManagerProvider.get(), updateManagerProvider.get(), sourceManagerProvider.get(), playerManagerProvider.get(), getDevicesInSetupModeUseCaseProvider.get(), installationManagerProvider.get());
  }

  public static PlayerModule_ProvidePlayerSelectorPresenterFactory create(PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<GroupStateManager> playerManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    // Takes and passes the same seven providers as the constructor, in the same order.
    return new PlayerModule_ProvidePlayerSelectorPresenterFactory(module, topologyManagerProvider, deviceManagerProvider, updateManagerProvider, sourceManagerProvider, playerManagerProvider, getDevicesInSetupModeUseCaseProvider, installationManagerProvider);
  }

  public static PlayerSelectorPresenter providePlayerSelectorPresenter(PlayerModule instance,
      TopologyManager topologyManager, DeviceManager deviceManager, UpdateManager updateManager,
      SourceManager sourceManager, GroupStateManager playerManager,
      GetDevicesInSetupModeUseCase getDevicesInSetupModeUseCase,
      InstallationManager installationManager) {
    // A null presenter from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerSelectorPresenter(topologyManager, deviceManager, updateManager, sourceManager, playerManager, getDevicesInSetupModeUseCase, installationManager));
  }
}
