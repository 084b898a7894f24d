/*
 * Sets an UpdateCheckActivity's presenter field from a single provider. create() wraps the
 * provider, and each injectMembers() call asks it for a presenter and assigns it through the
 * static injectPresenter().
 */
package io.zalvaro.blaze.settings.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateCheckActivity_MembersInjector implements MembersInjector<UpdateCheckActivity> {
  private final Provider<UpdateCheckPresenter> presenterProvider;

  private UpdateCheckActivity_MembersInjector(Provider<UpdateCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateCheckActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<UpdateCheckActivity> create(
      Provider<UpdateCheckPresenter> presenterProvider) {
    return new UpdateCheckActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(UpdateCheckActivity instance,
      UpdateCheckPresenter presenter) {
    // This is a direct field write, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
