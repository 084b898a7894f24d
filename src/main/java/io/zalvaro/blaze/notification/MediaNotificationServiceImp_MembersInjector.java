/*
 * Dagger members injector that sets a MediaNotificationServiceImp's presenter field from a
 * provider; create builds one, and the static injectPresenter can also be called directly with a
 * ready presenter.
 */
package io.zalvaro.blaze.notification;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaNotificationServiceImp_MembersInjector implements MembersInjector<MediaNotificationServiceImp> {
  private final Provider<MediaNotificationPresenter> presenterProvider;

  private MediaNotificationServiceImp_MembersInjector(
      Provider<MediaNotificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MediaNotificationServiceImp instance) {
    // Calls get() on every injection, so whether instances share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MediaNotificationServiceImp> create(
      Provider<MediaNotificationPresenter> presenterProvider) {
    return new MediaNotificationServiceImp_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(MediaNotificationServiceImp instance,
      MediaNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
