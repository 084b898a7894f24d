/*
 * Sets a WebRadioPlaybackSourceInfo's application field from one provider. create wraps the
 * constructor, and injectMembers fetches one value per call and stores it through
 * injectApplication.
 */
package io.zalvaro.blaze.playback;

import dagger.MembersInjector;

import io.zalvaro.blaze.BlazeApplication;

import javax.inject.Provider;

public final class WebRadioPlaybackSourceInfo_MembersInjector implements MembersInjector<WebRadioPlaybackSourceInfo> {
  private final Provider<BlazeApplication> applicationProvider;

  public WebRadioPlaybackSourceInfo_MembersInjector(
      Provider<BlazeApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WebRadioPlaybackSourceInfo> create(
      Provider<BlazeApplication> applicationProvider) {
    return new WebRadioPlaybackSourceInfo_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(WebRadioPlaybackSourceInfo instance) {
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment with no null check; callers may use it alone to set the field without going
   * through a provider.
   */
  public static void injectApplication(WebRadioPlaybackSourceInfo instance,
      BlazeApplication application) {
    instance.application = application;
  }
}
