/*
 * Creates an UpdateDialogPresenter from the UpdateManager that updateManagerProvider yields,
 * passing it to the stored UpdateModule each time get() is called. The module is fixed by create,
 * while the manager is looked up per call, so any sharing between presenters depends on that
 * provider.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.update.UpdateDialogPresenter;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

public final class UpdateModule_ProvideUpdateDialogPresenterFactory implements Factory<UpdateDialogPresenter> {
  private final UpdateModule module;

  private final Provider<UpdateManager> updateManagerProvider;

  private UpdateModule_ProvideUpdateDialogPresenterFactory(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdateDialogPresenter get() {
    // No instance is cached here; each call runs the module method again.
    return provideUpdateDialogPresenter(module, updateManagerProvider.get());
  }

  public static UpdateModule_ProvideUpdateDialogPresenterFactory create(UpdateModule module,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateModule_ProvideUpdateDialogPresenterFactory(module, updateManagerProvider);
  }

  public static UpdateDialogPresenter provideUpdateDialogPresenter(UpdateModule instance,
      UpdateManager updateManager) {
    // A null from the module ends in a NullPointerException rather than a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDialogPresenter(updateManager));
  }
}
