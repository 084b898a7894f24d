/*
 * Dagger members injector for UpdateDialogFragment: injectMembers takes an UpdateManager from the
 * stored provider and passes it to the static injectUpdateManager, which assigns the fragment's
 * updateManager field.
 */
package io.zalvaro.blaze.update.old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDialogFragment_MembersInjector implements MembersInjector<UpdateDialogFragment> {
  private final Provider<UpdateManager> updateManagerProvider;

  public UpdateDialogFragment_MembersInjector(Provider<UpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<UpdateDialogFragment> create(
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdateDialogFragment_MembersInjector(updateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateDialogFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice replaces
    // the field with whatever the provider returns at that time.
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static void injectUpdateManager(UpdateDialogFragment instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
