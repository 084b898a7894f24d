/*
 * Dagger Factory that builds an EmptyPlayerSelectorPresenter through PlayerModule from four
 * dependencies. The constructor and create keep the module and one Provider per dependency. Each
 * get resolves all four providers and passes the values to the static provide method, which calls
 * the module and rejects a null result. The static method can also be called with ready instances,
 * which skips the providers.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorPresenter;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

public final class PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory implements Factory<EmptyPlayerSelectorPresenter> {
  private final PlayerModule module;

  /**
   * Providers rather than instances are stored, so dependencies are fetched only when get runs,
   * not when the factory is built.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<BlazeSetupManager> setupManagerProvider;

  private final Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider;

  public PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory(PlayerModule module,
      Provider<InstallationManager> installationManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider) {
    this.module = module;
    this.installationManagerProvider = installationManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.setupManagerProvider = setupManagerProvider;
    this.getDevicesInSetupModeUseCaseProvider = getDevicesInSetupModeUseCaseProvider;
  }

  @Override
  public EmptyPlayerSelectorPresenter get() {
    // Every call to get asks each provider again; whether the same instances come back depends on
    // how those providers are scoped, not on this factory.
    return provideEmptyPlayerSelectorPresenter(module, installationManagerProvider.get(), topologyManagerProvider.get(), setupManagerProvider.get(), getDevicesInSetupModeUseCaseProvider.get());
  }

  public static PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory create(PlayerModule module,
      Provider<InstallationManager> installationManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<BlazeSetupManager> setupManagerProvider,
      Provider<GetDevicesInSetupModeUseCase> getDevicesInSetupModeUseCaseProvider) {
    // Takes the same arguments, in the same order, as the constructor.
    return new PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory(module, installationManagerProvider, topologyManagerProvider, setupManagerProvider, getDevicesInSetupModeUseCaseProvider);
  }

  public static EmptyPlayerSelectorPresenter provideEmptyPlayerSelectorPresenter(PlayerModule instance,
      InstallationManager installationManager, TopologyManager topologyManager,
      BlazeSetupManager setupManager, GetDevicesInSetupModeUseCase getDevicesInSetupModeUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyPlayerSelectorPresenter(installationManager, topologyManager, setupManager, getDevicesInSetupModeUseCase));
  }
}
