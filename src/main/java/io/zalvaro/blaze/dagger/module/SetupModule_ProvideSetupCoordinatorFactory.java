/*
 * Supplies a SetupCoordinator from a held SetupModule: get() forwards to the static
 * provideSetupCoordinator, which calls the module's method and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.setup.coordinator.SetupCoordinator;

public final class SetupModule_ProvideSetupCoordinatorFactory implements Factory<SetupCoordinator> {
  private final SetupModule module;

  private SetupModule_ProvideSetupCoordinatorFactory(SetupModule module) {
    this.module = module;
  }

  @Override
  public SetupCoordinator get() {
    return provideSetupCoordinator(module);
  }

  public static SetupModule_ProvideSetupCoordinatorFactory create(SetupModule module) {
    return new SetupModule_ProvideSetupCoordinatorFactory(module);
  }

  public static SetupCoordinator provideSetupCoordinator(SetupModule instance) {
    // checkNotNullFromProvides throws instead of returning null, so a module method that yields
    // null fails here, where the value is supplied.
    return Preconditions.checkNotNullFromProvides(instance.provideSetupCoordinator());
  }
}
