/*
 * Builds a DeviceRenamePresenter from a RenameFlowManager, a lightmyfire TopologyManager and a
 * ResourcesProvider. get() resolves the three providers in that order and hands the values to the
 * module's provideDeviceRenamePresenter, and the static helper rejects a null result. No presenter
 * is kept here, so each get() receives whatever the module returns for that call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenamePresenter;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

import javax.inject.Provider;

public final class PlayerModule_ProvideDeviceRenamePresenterFactory implements Factory<DeviceRenamePresenter> {
  private final PlayerModule module;

  private final Provider<RenameFlowManager> renameFlowManagerProvider;

  /**
   * Typed as io.zalvaro.lightmyfire.topology.TopologyManager, distinct from the
   * BlazeTopologyManager supplied by InstallationModule_ProvideTopologyManagerFactory.
   */
  private final Provider<TopologyManager> topologyManagerProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it still holds a
   * javax.inject.Provider that is resolved only in get().
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PlayerModule_ProvideDeviceRenamePresenterFactory(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.renameFlowManagerProvider = renameFlowManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeviceRenamePresenter get() {
    return provideDeviceRenamePresenter(module, renameFlowManagerProvider.get(), topologyManagerProvider.get(), resourcesProvider.get());
  }

  public static PlayerModule_ProvideDeviceRenamePresenterFactory create(PlayerModule module,
      Provider<RenameFlowManager> renameFlowManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvideDeviceRenamePresenterFactory(module, renameFlowManagerProvider, topologyManagerProvider, resourcesProvider);
  }

  public static DeviceRenamePresenter provideDeviceRenamePresenter(PlayerModule instance,
      RenameFlowManager renameFlowManager, TopologyManager topologyManager,
      ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRenamePresenter(renameFlowManager, topologyManager, resourcesProvider));
  }
}
