/*
 * Dagger members injector for UpdateAvailableFragment: injectMembers asks the stored provider for
 * an UpdateManager and assigns it to the fragment's updateManager field through the static
 * injectUpdateManager.
 */
package io.zalvaro.blaze.update.old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAvailableFragment_MembersInjector implements MembersInjector<UpdateAvailableFragment> {
  private final Provider<UpdateManager> updateManagerProvider;

  public UpdateAvailableFragment_MembersInjector(Provider<UpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<UpdateAvailableFragment> create(
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateAvailableFragment_MembersInjector(updateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAvailableFragment instance) {
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; a null updateManager is stored as
   * is, and a null instance throws NullPointerException.
   */
  public static void injectUpdateManager(UpdateAvailableFragment instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
