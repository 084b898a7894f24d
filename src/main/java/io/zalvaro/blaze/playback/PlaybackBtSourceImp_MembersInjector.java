/*
 * Dagger members injector that sets the blueConfigManager field of a PlaybackBtSourceImp from a
 * provider it holds from construction onward.
 */
package io.zalvaro.blaze.playback;

import dagger.MembersInjector;

import io.zalvaro.blue.ConfigurationManager;

import javax.inject.Provider;

public final class PlaybackBtSourceImp_MembersInjector implements MembersInjector<PlaybackBtSourceImp> {
  private final Provider<ConfigurationManager> blueConfigManagerProvider;

  public PlaybackBtSourceImp_MembersInjector(
      Provider<ConfigurationManager> blueConfigManagerProvider) {
    this.blueConfigManagerProvider = blueConfigManagerProvider;
  }

  public static MembersInjector<PlaybackBtSourceImp> create(
      Provider<ConfigurationManager> blueConfigManagerProvider) {
    return new PlaybackBtSourceImp_MembersInjector(blueConfigManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackBtSourceImp instance) {
    // The provider's get runs once per injectMembers call; injecting the same instance twice
    // overwrites the field with whatever the provider returns at that moment.
    injectBlueConfigManager(instance, blueConfigManagerProvider.get());
  }

  public static void injectBlueConfigManager(PlaybackBtSourceImp instance,
      ConfigurationManager blueConfigManager) {
    // This is a direct field write, so blueConfigManager in PlaybackBtSourceImp cannot be private.
    instance.blueConfigManager = blueConfigManager;
  }
}
