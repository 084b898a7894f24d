/*
 * Sets the application and configuration-manager fields of a PlaybackSourceInfoImp from two
 * providers held since construction. injectMembers calls each provider once per call and writes
 * the values, application first, through the two static helpers. Callers can also use either
 * helper alone to set a single field.
 */
package io.zalvaro.blaze.playback;

import dagger.MembersInjector;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager;

import javax.inject.Provider;

public final class PlaybackSourceInfoImp_MembersInjector implements MembersInjector<PlaybackSourceInfoImp> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them afresh.
   */
  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider;

  public PlaybackSourceInfoImp_MembersInjector(Provider<BlazeApplication> applicationProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
  }

  public static MembersInjector<PlaybackSourceInfoImp> create(
      Provider<BlazeApplication> applicationProvider,
      Provider<IMASlave4UConfigurationManager> imaslave4uManagerProvider) {
    return new PlaybackSourceInfoImp_MembersInjector(applicationProvider, imaslave4uManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackSourceInfoImp instance) {
    injectApplication(instance, applicationProvider.get());
    injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
  }

  /**
   * Direct package-level field write with no null check; the same holds for
   * injectImaslave4uManager below.
   */
  public static void injectApplication(PlaybackSourceInfoImp instance,
      BlazeApplication application) {
    instance.application = application;
  }

  public static void injectImaslave4uManager(PlaybackSourceInfoImp instance,
      IMASlave4UConfigurationManager imaslave4uManager) {
    instance.imaslave4uManager = imaslave4uManager;
  }
}
