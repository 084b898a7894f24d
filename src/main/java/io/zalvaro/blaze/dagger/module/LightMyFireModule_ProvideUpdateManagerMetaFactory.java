/*
 * Provides an UpdateManagerMeta from the UpdateCoordinatorManager that its provider supplies. get
 * reads that provider and passes the value through the static method to the module's
 * provideUpdateManagerMeta, throwing a NullPointerException if the module returns null. Nothing is
 * cached, so every get call runs the module method again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.fresh.UpdateCoordinatorManager;
import io.zalvaro.lightmyfire.meta.update.UpdateManagerMeta;

public final class LightMyFireModule_ProvideUpdateManagerMetaFactory implements Factory<UpdateManagerMeta> {
  private final LightMyFireModule module;

  private final Provider<UpdateCoordinatorManager> updateCoordinatorProvider;

  /**
   * Private; create is the only path to an instance and stores both arguments without checking
   * them.
   */
  private LightMyFireModule_ProvideUpdateManagerMetaFactory(
      LightMyFireModule module, Provider<UpdateCoordinatorManager> updateCoordinatorProvider) {
    this.module = module;
    this.updateCoordinatorProvider = updateCoordinatorProvider;
  }

  @Override
  public UpdateManagerMeta get() {
    return provideUpdateManagerMeta(module, updateCoordinatorProvider.get());
  }

  public static LightMyFireModule_ProvideUpdateManagerMetaFactory create(
      LightMyFireModule module, Provider<UpdateCoordinatorManager> updateCoordinatorProvider) {
    return new LightMyFireModule_ProvideUpdateManagerMetaFactory(
        module, updateCoordinatorProvider);
  }

  public static UpdateManagerMeta provideUpdateManagerMeta(
      LightMyFireModule instance, UpdateCoordinatorManager updateCoordinator) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpdateManagerMeta(updateCoordinator));
  }
}
