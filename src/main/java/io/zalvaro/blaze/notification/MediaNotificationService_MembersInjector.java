/*
 * Sets a MediaNotificationService's topology manager field from a single provider. create is a
 * static shortcut for the constructor, and injectMembers fetches one value per call and writes it
 * through injectMTopologyManager.
 */
package io.zalvaro.blaze.notification;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class MediaNotificationService_MembersInjector implements MembersInjector<MediaNotificationService> {
  private final Provider<BlazeTopologyManager> mTopologyManagerProvider;

  public MediaNotificationService_MembersInjector(
      Provider<BlazeTopologyManager> mTopologyManagerProvider) {
    this.mTopologyManagerProvider = mTopologyManagerProvider;
  }

  public static MembersInjector<MediaNotificationService> create(
      Provider<BlazeTopologyManager> mTopologyManagerProvider) {
    return new MediaNotificationService_MembersInjector(mTopologyManagerProvider);
  }

  @Override
  public void injectMembers(MediaNotificationService instance) {
    injectMTopologyManager(instance, mTopologyManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so mTopologyManager must be reachable from this package.
   */
  public static void injectMTopologyManager(MediaNotificationService instance,
      BlazeTopologyManager mTopologyManager) {
    instance.mTopologyManager = mTopologyManager;
  }
}
