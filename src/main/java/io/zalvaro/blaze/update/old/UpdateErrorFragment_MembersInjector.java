/*
 * Dagger members injector for UpdateErrorFragment: injectMembers reads an UpdateManager from the
 * stored provider, and the static injectMUpdateManager writes it into the fragment's
 * mUpdateManager field.
 */
package io.zalvaro.blaze.update.old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateErrorFragment_MembersInjector implements MembersInjector<UpdateErrorFragment> {
  private final Provider<UpdateManager> mUpdateManagerProvider;

  public UpdateErrorFragment_MembersInjector(Provider<UpdateManager> mUpdateManagerProvider) {
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<UpdateErrorFragment> create(
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new UpdateErrorFragment_MembersInjector(mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateErrorFragment instance) {
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }

  /**
   * Plain field write with no checks; it can also be called directly with an UpdateManager that is
   * already in hand.
   */
  public static void injectMUpdateManager(UpdateErrorFragment instance,
      UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }
}
