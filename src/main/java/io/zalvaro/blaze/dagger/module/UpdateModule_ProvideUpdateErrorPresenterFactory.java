/*
 * Builds an UpdateErrorPresenter by feeding the UpdateManager from updateManagerProvider to the
 * stored UpdateModule on every get(). create is the only outside way to build the factory, and the
 * static method offers the same result to callers that already hold a module and a manager.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.update.UpdateErrorPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateErrorPresenterFactory implements Factory<UpdateErrorPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateErrorPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateErrorPresenter get() {
    // The provider is asked first; if it throws, the module method is never called.
    return provideUpdateErrorPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateErrorPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateErrorPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateErrorPresenter provideUpdateErrorPresenter(UpdateModule instance,
      UpdateManager updateManager) {
    // checkNotNullFromProvides rejects a null presenter with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateErrorPresenter(updateManager));
  }
}
