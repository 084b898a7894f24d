/*
 * Creates an UpdateSuccessPresenter from the UpdateManager given by updateManagerProvider and the
 * stored UpdateModule, once per get() call. The constructor is private, so create is the only
 * outside route, and the static method lets a caller that holds both arguments skip the factory
 * object.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.update.UpdateSuccessPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateSuccessPresenterFactory implements Factory<UpdateSuccessPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateSuccessPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateSuccessPresenter get() {
    // This class holds no presenter; every call builds one through the module.
    return provideUpdateSuccessPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateSuccessPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateSuccessPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateSuccessPresenter provideUpdateSuccessPresenter(UpdateModule instance,
      UpdateManager updateManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSuccessPresenter(updateManager));
  }
}
