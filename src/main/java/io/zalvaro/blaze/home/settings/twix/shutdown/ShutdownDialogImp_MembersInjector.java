/*
 * Sets a ShutdownDialogImp's presenter field from a Dagger provider. create wraps the provider,
 * and injectMembers pulls one value from it per call and hands it to the static injectPresenter.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShutdownDialogImp_MembersInjector implements MembersInjector<ShutdownDialogImp> {
  private final Provider<ShutdownDialogPresenter> presenterProvider;

  private ShutdownDialogImp_MembersInjector(Provider<ShutdownDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShutdownDialogImp instance) {
    // A new get() on each injection means the presenter binding's scope decides whether dialogs
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ShutdownDialogImp> create(
      Provider<ShutdownDialogPresenter> presenterProvider) {
    return new ShutdownDialogImp_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ShutdownDialogImp instance,
      ShutdownDialogPresenter presenter) {
    // Plain field write, so presenter must stay visible to this package and is overwritten if
    // injection runs twice.
    instance.presenter = presenter;
  }
}
