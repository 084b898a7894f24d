/*
 * Fills the single injected field of an UpdatePopupActivity, the topology manager, through
 * VolumeActivity_MembersInjector's helper; that call compiles only because UpdatePopupActivity is
 * a VolumeActivity.
 */
package io.zalvaro.blaze;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class UpdatePopupActivity_MembersInjector
    implements MembersInjector<UpdatePopupActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public UpdatePopupActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<UpdatePopupActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new UpdatePopupActivity_MembersInjector(topologyManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePopupActivity instance) {
    // Calls Provider.get() afresh on every injection rather than reusing a stored value.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
  }
}
