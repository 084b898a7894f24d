/*
 * Supplies an UpdateIntroPresenter, although the module method and the factory are named for a
 * ready presenter, by passing the UpdateManager from updateManagerProvider to the stored
 * UpdateModule. The manager is fetched again on each get().
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.update.UpdateIntroPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateReadyPresenterFactory implements Factory<UpdateIntroPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateReadyPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateIntroPresenter get() {
    // Nothing is kept between calls, so each get() asks both the provider and the module afresh.
    return provideUpdateReadyPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateReadyPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateReadyPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateIntroPresenter provideUpdateReadyPresenter(UpdateModule instance,
      UpdateManager updateManager) {
    // A null from provideUpdateReadyPresenter becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateReadyPresenter(updateManager));
  }
}
