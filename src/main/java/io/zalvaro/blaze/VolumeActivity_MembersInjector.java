/*
 * Sets a VolumeActivity's topology manager from a Provider. The static injectTopologyManager is
 * the shared setter that the ConnectedActivity, SystemActivity, UpdatePopupActivity and
 * HomeActivity injectors call for this same field.
 */
package io.zalvaro.blaze;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public VolumeActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<VolumeActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new VolumeActivity_MembersInjector(topologyManagerProvider);
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    instance.topologyManager = topologyManagerProvider.get();
  }

  /**
   * Assigns the given value directly; a null argument simply leaves the field null.
   */
  public static void injectTopologyManager(
      VolumeActivity instance, BlazeTopologyManager topologyManager) {
    instance.topologyManager = topologyManager;
  }
}
