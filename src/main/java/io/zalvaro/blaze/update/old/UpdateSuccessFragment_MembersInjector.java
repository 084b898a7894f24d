/*
 * Dagger members injector for UpdateSuccessFragment: injectMembers fetches an UpdateManager from
 * the stored provider, and the static injectMUpdateManager assigns it to the fragment's
 * mUpdateManager field.
 */
package io.zalvaro.blaze.update.old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSuccessFragment_MembersInjector implements MembersInjector<UpdateSuccessFragment> {
  private final Provider<UpdateManager> mUpdateManagerProvider;

  public UpdateSuccessFragment_MembersInjector(Provider<UpdateManager> mUpdateManagerProvider) {
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<UpdateSuccessFragment> create(
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new UpdateSuccessFragment_MembersInjector(mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateSuccessFragment instance) {
    // The provider is asked once per injectMembers call, and this injector does not keep the
    // value.
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }

  public static void injectMUpdateManager(UpdateSuccessFragment instance,
      UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }
}
