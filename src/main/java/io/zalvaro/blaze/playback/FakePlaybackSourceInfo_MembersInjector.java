/*
 * Dagger members injector that fills the application field of an already constructed
 * FakePlaybackSourceInfo, for objects whose fields are set after creation rather than through a
 * constructor.
 */
package io.zalvaro.blaze.playback;

import dagger.MembersInjector;

import io.zalvaro.blaze.BlazeApplication;

import javax.inject.Provider;

public final class FakePlaybackSourceInfo_MembersInjector implements MembersInjector<FakePlaybackSourceInfo> {
  private final Provider<BlazeApplication> applicationProvider;

  public FakePlaybackSourceInfo_MembersInjector(Provider<BlazeApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<FakePlaybackSourceInfo> create(
      Provider<BlazeApplication> applicationProvider) {
    return new FakePlaybackSourceInfo_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(FakePlaybackSourceInfo instance) {
    // The provider is queried on every injection, so its scoping decides whether separate
    // instances share one application object.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(FakePlaybackSourceInfo instance,
      BlazeApplication application) {
    instance.application = application;
  }
}
