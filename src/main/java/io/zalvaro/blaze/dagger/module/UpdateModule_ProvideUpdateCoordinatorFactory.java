/*
 * Supplies an UpdateCoordinatorManager straight from the stored UpdateModule, with no other
 * inputs, checking on each get() that the module did not return null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.fresh.UpdateCoordinatorManager;

public final class UpdateModule_ProvideUpdateCoordinatorFactory implements Factory<UpdateCoordinatorManager> {
  private final UpdateModule module;

  private UpdateModule_ProvideUpdateCoordinatorFactory(UpdateModule module) {
    this.module = module;
  }

  @Override
  public UpdateCoordinatorManager get() {
    // Each call reaches the module again; nothing is held between calls.
    return provideUpdateCoordinator(module);
  }

  public static UpdateModule_ProvideUpdateCoordinatorFactory create(UpdateModule module) {
    return new UpdateModule_ProvideUpdateCoordinatorFactory(module);
  }

  public static UpdateCoordinatorManager provideUpdateCoordinator(UpdateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCoordinator());
  }
}
