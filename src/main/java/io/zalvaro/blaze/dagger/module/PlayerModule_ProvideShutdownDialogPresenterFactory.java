/*
 * Produces a ShutdownDialogPresenter by passing a TopologyManager, a HardwareManager and a
 * ResourcesProvider to PlayerModule's provider method. create captures the module and the three
 * providers. get resolves them in the order topology, hardware, resources and forwards them to the
 * static provideShutdownDialogPresenter, which rejects a null result. No instance is kept between
 * calls, so any sharing is left to how the providers are wired.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogPresenter;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class PlayerModule_ProvideShutdownDialogPresenterFactory
    implements Factory<ShutdownDialogPresenter> {
  private final PlayerModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  /**
   * This field has no Provider suffix like the others because the dependency type is itself named
   * ResourcesProvider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private PlayerModule_ProvideShutdownDialogPresenterFactory(
      PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ShutdownDialogPresenter get() {
    // Java evaluates these arguments left to right, so the topology provider is resolved first and
    // the resources provider last. An exception from any of them stops construction before the
    // module method runs.
    return provideShutdownDialogPresenter(
        module,
        topologyManagerProvider.get(),
        hardwareManagerProvider.get(),
        resourcesProvider.get());
  }

  public static PlayerModule_ProvideShutdownDialogPresenterFactory create(
      PlayerModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PlayerModule_ProvideShutdownDialogPresenterFactory(
        module, topologyManagerProvider, hardwareManagerProvider, resourcesProvider);
  }

  public static ShutdownDialogPresenter provideShutdownDialogPresenter(
      PlayerModule instance,
      TopologyManager topologyManager,
      HardwareManager hardwareManager,
      ResourcesProvider resourcesProvider) {
    // A NullPointerException here means the module method returned null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideShutdownDialogPresenter(
            topologyManager, hardwareManager, resourcesProvider));
  }
}
