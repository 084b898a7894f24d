/*
 * Yields an UpdateCheckPresenter by handing the UpdateManager from updateManagerProvider to the
 * stored UpdateModule on each get(). Construction goes through create, since the constructor is
 * private, and the static method serves callers that already hold a module and a manager.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.settings.update.UpdateCheckPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateCheckPresenterFactory implements Factory<UpdateCheckPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateCheckPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateCheckPresenter get() {
    // Nothing is cached, so every call asks the provider and the module afresh.
    return provideUpdateCheckPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateCheckPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateCheckPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateCheckPresenter provideUpdateCheckPresenter(UpdateModule instance,
      UpdateManager updateManager) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCheckPresenter(updateManager));
  }
}
