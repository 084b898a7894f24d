/*
 * Creates an UpdateBatteryWarningPresenter by passing the UpdateManager from updateManagerProvider
 * to the stored UpdateModule. The module is fixed by create, the only public way to build the
 * factory, while the UpdateManager is fetched again on each get(). Whether several presenters
 * share one UpdateManager therefore depends on that provider, not on this class.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.update.UpdateBatteryWarningPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateBatteryWarningPresenterFactory implements Factory<UpdateBatteryWarningPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateBatteryWarningPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateBatteryWarningPresenter get() {
    return provideUpdateBatteryWarningPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateBatteryWarningPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateBatteryWarningPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateBatteryWarningPresenter provideUpdateBatteryWarningPresenter(
      UpdateModule instance, UpdateManager updateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateBatteryWarningPresenter(updateManager));
  }
}
