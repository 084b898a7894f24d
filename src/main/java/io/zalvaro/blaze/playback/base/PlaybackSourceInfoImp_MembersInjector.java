/*
 * Dagger members injector that fills two fields of a PlaybackSourceInfoImp, the application object
 * and an IMASlave4UManager, each from its own provider. injectMembers fetches both values and
 * delegates to the two setters, which are public and static so each field can also be set on its
 * own.
 */
package io.zalvaro.blaze.playback.base;

import dagger.MembersInjector;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.installation.IMASlave4UManager;

import javax.inject.Provider;

public final class PlaybackSourceInfoImp_MembersInjector implements MembersInjector<PlaybackSourceInfoImp> {
  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  public PlaybackSourceInfoImp_MembersInjector(Provider<BlazeApplication> applicationProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  public static MembersInjector<PlaybackSourceInfoImp> create(
      Provider<BlazeApplication> applicationProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider) {
    return new PlaybackSourceInfoImp_MembersInjector(applicationProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackSourceInfoImp instance) {
    // Fields are set in this fixed order; if the second provider throws, the application field has
    // already been assigned.
    injectApplication(instance, applicationProvider.get());
    injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }

  public static void injectApplication(PlaybackSourceInfoImp instance,
      BlazeApplication application) {
    // Plain field writes require application and imaslave4uManager to be visible within this
    // package.
    instance.application = application;
  }

  public static void injectImaslave4uManager(PlaybackSourceInfoImp instance,
      IMASlave4UManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }
}
